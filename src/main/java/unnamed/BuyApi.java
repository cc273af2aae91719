/*
 * Retrofit form-POST declarations for the buy section; BuyProductRepositoryImpl calls each one
 * through the owner's transformer. Every result comes inside the BaseResponse envelope, and the
 * list calls return a BaseListEntity page. The @Field strings are the wire names.
 */
package unnamed;

import com.dorvenix.gxzg.model.BuyFormulaListEntity;
import com.dorvenix.gxzg.model.BuyHotSearchListEntity;
import com.dorvenix.gxzg.model.BuyProductChannelEntity;
import com.dorvenix.gxzg.model.BuyProductDetailInfoListEntity;
import com.dorvenix.gxzg.model.BuyProductDetailListEntity;
import com.dorvenix.gxzg.model.BuyProductHeaderDetailEntity;
import com.dorvenix.gxzg.model.BuyProductListEntity;
import com.dorvenix.repository.model.BaseListEntity;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.http.BaseResponse;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Requests of the buy (procurement) section: hot searches, product search, a product's header,
 * detail sections, their extra information and its buying channels.
 */
public interface BuyApi {

    /**
     * page comes before limit; the repository always sends a limit of 10.
     */
    @FormUrlEncoded
    @POST("appV1/Buy/HotSearch")
    Observable<BaseResponse<BaseListEntity<BuyHotSearchListEntity>>> buyHotSearch(
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * keyword and type are strings; the repository sends empty strings in place of nulls.
     */
    @FormUrlEncoded
    @POST("appV1/Buy/ProductList")
    Observable<BaseResponse<BaseListEntity<BuyProductListEntity>>> buyProductList(
            @Field("keyword") String keyword,
            @Field("type") String type,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * pssid is the logged-in user's pssid or an empty string, and the repository fills it in, not
     * the caller.
     */
    @FormUrlEncoded
    @POST("appV1/Buy/HeaderDetail")
    Observable<BaseResponse<BuyProductHeaderDetailEntity>> buyProductHeaderDetail(
            @Field("pssid") String pssid,
            @Field("id") String id,
            @Field("type") String type
    );

    /**
     * Uses the same id and type pair as HeaderDetail and Channel, but the answer is a page of
     * detail sections, and the call has no paging fields.
     */
    @FormUrlEncoded
    @POST("appV1/Buy/ProductDetail")
    Observable<BaseResponse<BaseListEntity<BuyProductDetailListEntity>>> buyProductDetail(
            @Field("id") String id,
            @Field("type") String type
    );

    /**
     * DetailInfo and DetailExtInfo are both keyed only by spread and differ only in the payload
     * type.
     */
    @FormUrlEncoded
    @POST("appV1/Buy/DetailInfo")
    Observable<BaseResponse<BuyProductDetailInfoListEntity>> buyProductDetailInfo(
            @Field("spread") String spread
    );

    @FormUrlEncoded
    @POST("appV1/Buy/DetailExtInfo")
    Observable<BaseResponse<BuyFormulaListEntity>> buyDetailExtInfo(
            @Field("spread") String spread
    );

    @FormUrlEncoded
    @POST("appV1/Buy/Channel")
    Observable<BaseResponse<BuyProductChannelEntity>> buyProductChannel(
            @Field("id") String id,
            @Field("type") String type
    );
}
