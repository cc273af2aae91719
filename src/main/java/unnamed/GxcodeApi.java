/*
 * Declares Retrofit endpoints as form-encoded POSTs that return RxJava Observables wrapping
 * BaseResponse. One fetches the details behind a scanned code, and the other resolves a product
 * from a barcode or code scan.
 */
package unnamed;

import com.dorvenix.repository.model.GxCodeInfoEntity;
import com.dorvenix.repository.model.ScanResultEntity;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The first path has no leading slash, so Retrofit resolves it under the base URL's path. The
 * second starts with "/", so it resolves from the host root. The int type field is sent as its
 * decimal text, and rgType is sent as its own form field.
 */
public interface GxcodeApi {

    /**
     * 获取溯源码详细信息
     *
     * @param pssid 用户ID
     * @param url   二维码地址
     * @param id    防伪编号
     * @return BaseResponse<GxCodeInfoEntity>
     */
    @FormUrlEncoded
    @POST("GxcodePage/GetGxcodeInfo")
    io.reactivex.Observable<BaseResponse<GxCodeInfoEntity>> getGxCodeInfo(@Field("pssid") String pssid,
                                                          @Field("url") String url, @Field("id") String id);

    /**
     * 通过条形码或者溯源码获取ProductId
     *
     * @param pssid     用户id
     * @param productId 产品id
     * @param barCode   条形码
     * @param BCGcode   防伪编号
     * @param type      扫描类型
     * @param rgId      商户id
     * @return BaseResponse<ScanResultEntity>
     */
    @FormUrlEncoded
    @POST("/appV2/CompanyProduct/ScanCode")
    io.reactivex.Observable<BaseResponse<ScanResultEntity>> getScanCode(@Field("pssid") String pssid,
                                                    @Field("productId") String productId,
                                                    @Field("barCode") String barCode,
                                                    @Field("BCGcode") String BCGcode,
                                                    @Field("type") int type,
                                                    @Field("rgId") String rgId,
                                                    @Field("rgType") String rgType);
}
