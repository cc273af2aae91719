/*
 * Retrofit form-POST declarations used at start-up, each wrapped in the BaseResponse envelope.
 */
package unnamed;

import com.dorvenix.repository.model.BuyHomePageEntity;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.http.BaseResponse;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Start-up requests: the access token and the start-page data (advert 69 and its settings).
 */
public interface AppStartApi {

    /**
     * The token comes back as a bare String in the envelope's payload; the request carries one
     * equipment field.
     */
    @FormUrlEncoded
    @POST("appV1/App/GetToken")
    Observable<BaseResponse<String>> getToken(
            @Field("equipment") String equipment
    );

    /**
     * Returns the same payload type as AdApi.buyHomePage, so the start page reuses
     * BuyHomePageEntity.
     */
    @FormUrlEncoded
    @POST("appV1/App/AppStart")
    Observable<BaseResponse<BuyHomePageEntity>> getAPPStart(
            @Field("phoneId") String phoneId
    );
}
