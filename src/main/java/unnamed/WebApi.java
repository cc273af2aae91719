/*
 * Retrofit interface with three form-encoded POSTs, each returning its entity inside BaseResponse;
 * the Observables send nothing until they are subscribed.
 */
package unnamed;

import com.dorvenix.gxzg.model.AppSdkEntity;
import com.dorvenix.repository.model.CheckReleaseDeclareEntity;
import com.dorvenix.repository.model.ShareEntity;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.http.BaseResponse;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Requests of the in-app web pages: the statement check of the attestation page, the company
 * card of an official site and the share data of a company's site.
 */
public interface WebApi {

    /**
     * All five values go as form fields, and Retrofit leaves a null argument out of the form.
     */
    @FormUrlEncoded
    @POST("appV1/CompanyDeclare/CheckReleaseDeclare")
    Observable<BaseResponse<CheckReleaseDeclareEntity>> checkReleaseDeclare(
            @Field("pssid") String pssid,
            @Field("moduleName") String moduleName,
            @Field("companyId") String companyId,
            @Field("uni") String uni,
            @Field("id") String id
    );

    /**
     * Looked up by the page's url alone.
     */
    @FormUrlEncoded
    @POST("appV1/Website/AppSdk")
    Observable<BaseResponse<AppSdkEntity>> appSdk(
            @Field("url") String url
    );

    /**
     * Called by WebShareHelper.
     */
    @FormUrlEncoded
    @POST("appV1/Website/ShareWeb")
    Observable<BaseResponse<ShareEntity>> shareWeb(
            @Field("officialUrl") String officialUrl,
            @Field("companyId") String companyId
    );
}
