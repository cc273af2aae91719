/*
 * Declares the Retrofit endpoints for listing, deleting, saving, updating and fetching details of
 * company declarations. Each call posts form-encoded fields and returns an RxJava Observable of a
 * BaseResponse wrapper, so nothing is sent until it is subscribed.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.dorvenix.repository.model.BaseListEntity;
import com.dorvenix.repository.model.CompanyStateListEntity;
import com.dorvenix.repository.model.StatementEntity;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CompanyDeclareApi {

    /**
     * Page and limit are passed through as form fields; the repository always sends a limit of 10.
     */
    @FormUrlEncoded
    @POST("appV1/CompanyDeclare/Search")
    io.reactivex.Observable<BaseResponse<BaseListEntity<CompanyStateListEntity>>> companyState(
            @Field("pssid") String pssid,
            @Field("companyId") String companyId,
            @Field("page") int page,
            @Field("limit") int limit
    );

    @FormUrlEncoded
    @POST("appV1/CompanyDeclare/Delete")
    io.reactivex.Observable<BaseResponse<JSON>> delState(
            @Field("pssid") String pssid,
            @Field("id") String id
    );

    /**
     * Unlike the other calls, this one sends no pssid field and posts to the CompanyDimension
     * path, not CompanyDeclare.
     */
    @FormUrlEncoded
    @POST("appV1/CompanyDimension/GetDetailInfo")
    io.reactivex.Observable<BaseResponse<StatementEntity>> getDetailInfo(
            @Field("moduleName") String moduleName,
            @Field("id") String id,
            @Field("companyId") String companyId,
            @Field("uni") String uni,
            @Field("declareId") String declareId
    );

    /**
     * The pic field is a single string; the repository joins image entries with semicolons before
     * calling this.
     */
    @FormUrlEncoded
    @POST("appV1/CompanyDeclare/Save")
    io.reactivex.Observable<BaseResponse<JSON>> pub(
            @Field("pssid") String pssid,
            @Field("moduleName") String moduleName,
            @Field("companyId") String companyId,
            @Field("uni") String uni,
            @Field("id") String id,
            @Field("projectName") String projectName,
            @Field("title") String title,
            @Field("pic") String pic,
            @Field("content") String content
    );

    /**
     * Only title, content and pic are sent for an existing id; the module, company and project
     * fields that Save takes are not resent.
     */
    @FormUrlEncoded
    @POST("appV1/CompanyDeclare/Update")
    io.reactivex.Observable<BaseResponse<JSON>> update(
            @Field("pssid") String pssid,
            @Field("id") String id,
            @Field("title") String title,
            @Field("content") String content,
            @Field("pic") String pic
    );

}
