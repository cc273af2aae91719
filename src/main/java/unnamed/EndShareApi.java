/*
 * Declares the focus requests behind the company and product bottom bar for Retrofit. Each is a
 * form-encoded POST whose Observable emits the backend's response wrapper. The product lookup
 * differs from the company one in also sending businessName and barCode.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.dorvenix.gxzg.model.FavComColEvaEntity;
import com.dorvenix.gxzg.model.FocusOperationEntity;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.http.BaseResponse;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The bottom bar of the company and product pages: comment count and collect state of an object,
 * collecting / cancelling it, and filing a collected one into a favourites group.
 */
public interface EndShareApi {

    /**
     * Comment count and collect state of the company objectId for the user pssid.
     */
    @FormUrlEncoded
    @POST("appV1/Focus/FavComColEva")
    Observable<BaseResponse<FavComColEvaEntity>> favComColEva(
            @Field("pssid") String pssid,
            @Field("objectId") String objectId
    );

    /**
     * Product version of the lookup, with businessName and barCode sent along with the id.
     */
    @FormUrlEncoded
    @POST("appV1/Focus/FavProColEva")
    Observable<BaseResponse<FavComColEvaEntity>> favProColEva(
            @Field("pssid") String pssid,
            @Field("objectId") String objectId,
            @Field("businessName") String businessName,
            @Field("barCode") String barCode
    );

    /**
     * opt 1 collects the object focusId, 2 cancels the favourite focusId.
     */
    @FormUrlEncoded
    @POST("appV1/Focus/FocusOperation")
    Observable<BaseResponse<FocusOperationEntity>> focusOperation(
            @Field("pssid") String pssid,
            @Field("focusType") int focusType,
            @Field("opt") int opt,
            @Field("focusId") String focusId,
            @Field("businessName") String businessName,
            @Field("barCode") String barCode
    );

    /**
     * The reply body stays as raw fastjson JSON and is handed on as it is.
     */
    @FormUrlEncoded
    @POST("appV1/Focus/FoucsClassfiy")
    Observable<BaseResponse<JSON>> foucsClassfiy(
            @Field("pssid") String pssid,
            @Field("classifyId") String classifyId,
            @Field("focusId") String focusId
    );
}
