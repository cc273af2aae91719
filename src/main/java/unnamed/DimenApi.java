/*
 * Declares the form-encoded POST requests of the dimension search for Retrofit to turn into calls.
 * Each returns an Observable of the backend's response wrapper. Search rows stay untyped JSON
 * objects so the caller can map them by type, while the detail, drugstore, SC and module calls
 * decode straight into their entities.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.dorvenix.gxzg.model.DimenDetailEntity;
import com.dorvenix.gxzg.model.DimenEntity;
import com.dorvenix.gxzg.model.dimen.DrugStoreEntity;
import com.dorvenix.gxzg.model.dimen.SCEntity;
import com.dorvenix.repository.model.BaseListEntity;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.http.BaseResponse;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Dimension-search requests. The rows of a search differ by type, so they come as JSON objects.
 */
public interface DimenApi {

    /**
     * page and limit select one page of the results for the keyword key within the given type.
     */
    @FormUrlEncoded
    @POST("appV1/Dimension/Search")
    Observable<BaseResponse<BaseListEntity<JSONObject>>> getList(
            @Field("type") int type,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("key") String key
    );

    /**
     * Detail of the result id within the given type.
     */
    @FormUrlEncoded
    @POST("appV1/Dimension/GetDetail")
    Observable<BaseResponse<DimenDetailEntity>> getDetail(
            @Field("type") int type,
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("appV1/Dimension/GetDrugStoreInfo")
    Observable<BaseResponse<DrugStoreEntity>> getDrugStoreInfo(
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("appV1/Dimension/GetScInfo")
    Observable<BaseResponse<SCEntity>> getScInfo(
            @Field("id") String id
    );

    /**
     * pssid identifies the user whose modules change. The reply decodes as a list of DimenEntity.
     */
    @FormUrlEncoded
    @POST("appV1/Dimension/UpdateModule")
    Observable<BaseResponse<BaseListEntity<DimenEntity>>> updateModule(
            @Field("pssid") String pssid,
            @Field("type") int type
    );
}
