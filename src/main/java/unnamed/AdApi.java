/*
 * Declares the Retrofit form-POST calls for adverts. Each call returns an RxJava Observable of the
 * BaseResponse envelope, which AdRepositoryImpl composes with the owner's transformer and then
 * subscribes. The @Field strings are the names sent on the wire: renaming a Java parameter changes
 * nothing sent, but changing a string does.
 */
package unnamed;

import com.dorvenix.repository.model.AdEntity;
import com.dorvenix.repository.model.BaseListEntity;
import com.dorvenix.repository.model.BuyHomePageEntity;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.http.BaseResponse;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Advert requests: one advert position page by page, the buy home page's positions at once, and
 * the advert shown above a search's results.
 */
public interface AdApi {

    /**
     * Paging is by limit and then page, in that argument order. The payload is a BaseListEntity
     * page of AdEntity rows.
     */
    @FormUrlEncoded
    @POST("appV1/Ad/GetAds")
    Observable<BaseResponse<BaseListEntity<AdEntity>>> getAds(
            @Field("type") String type,
            @Field("limit") int limit,
            @Field("page") int page
    );

    /**
     * types: comma-separated positions, e.g. "56,57,58,59"; each comes back as "adv_<type>".
     */
    @FormUrlEncoded
    @POST("appV1/Ad/BuyHomePage")
    Observable<BaseResponse<BuyHomePageEntity>> buyHomePage(
            @Field("types") String types,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Unlike getAds, the position type is an int here, and the result is a single AdEntity rather
     * than a list.
     */
    @FormUrlEncoded
    @POST("appV1/Ad/SearchAd")
    Observable<BaseResponse<AdEntity>> getAd(
            @Field("type") int type,
            @Field("keyword") String keyword
    );
}
