/*
 * Declares the form-encoded POST calls behind the product screens: keyword search, scan-code
 * lookup, certificate list, paged introduction and a random pick list. Retrofit builds each
 * request from the method's annotations and sends every @Field argument as a form pair. Each call
 * returns an Observable of the server's BaseResponse wrapper, and the request is made when that
 * Observable is subscribed.
 */
package unnamed;

import com.dorvenix.gxzg.model.IntroEntity;
import com.dorvenix.gxzg.model.RandomProductEntity;
import com.dorvenix.gxzg.model.ScanResultEntity;
import com.dorvenix.repository.model.BaseListEntity;
import com.dorvenix.repository.model.ProductEntity;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Product requests of ProductRepositoryImpl.
 */
public interface ProductSearchApi {

    /**
     * page and limit go out exactly as given; the interface applies no range or default to them.
     */
    @FormUrlEncoded
    @POST("appV1/Product/Search")
    Observable<BaseResponse<BaseListEntity<ProductEntity>>> search(
            @Field("keyword") String keyword,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * The Java parameter scanType is sent under the form key type, not scanType.
     */
    @FormUrlEncoded
    @POST("appV1/Product/ScanCode")
    Observable<BaseResponse<ScanResultEntity>> getScanCode(
            @Field("pssid") String pssid,
            @Field("productId") String productId,
            @Field("barCode") String barCode,
            @Field("barType") String barType,
            @Field("type") int scanType
    );

    @FormUrlEncoded
    @POST("appV1/Product/GetCertificate")
    Observable<BaseResponse<BaseListEntity<String>>> getProductCer(
            @Field("id") int id
    );

    @FormUrlEncoded
    @POST("appV1/Product/GetIntroduction")
    Observable<BaseResponse<BaseListEntity<IntroEntity>>> getProductIntro(
            @Field("id") int id,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /** The picks are in list: as many as asked for, at most. */
    @FormUrlEncoded
    @POST("appV1/Product/RandomList")
    Observable<BaseResponse<BaseListEntity<RandomProductEntity>>> getRandomList(
            @Field("size") int size
    );
}
