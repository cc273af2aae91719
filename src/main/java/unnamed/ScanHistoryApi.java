/*
 * Retrofit declarations for the scan-history endpoints; each method posts form-encoded fields and
 * returns an RxJava Observable of the server's BaseResponse wrapper. The list calls page with page
 * and limit fields. The push, delete and record calls identify the user by pssid and the item by
 * id or gxId.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.dorvenix.repository.model.AddGxCodeRecordEntity;
import com.dorvenix.repository.model.BaseListEntity;
import com.dorvenix.repository.model.GxmHistoryEntity;
import com.dorvenix.repository.model.ScanHistoryEntity;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ScanHistoryApi {

    @FormUrlEncoded
    @POST("appV1/ScanRecord/getScanList")
    Observable<BaseResponse<BaseListEntity<ScanHistoryEntity>>> getScanList(@Field("pssid") String pssid, @Field("page") int page, @Field("limit") int pageSize);

    /**
     * pushScan and pushGxm post the same fields to the same endpoint and differ only in how the
     * response body is parsed.
     */
    @FormUrlEncoded
    @POST("appV1/ScanRecord/pushScanRecord")
    Observable<BaseResponse<BaseListEntity<ScanHistoryEntity>>> pushScan(@Field("pssid") String pssid, @Field("id") String id);

    @FormUrlEncoded
    @POST("appV1/ScanRecord/pushScanRecord")
    Observable<BaseResponse<JSON>> pushGxm(@Field("pssid") String pssid, @Field("id") String id);

    /**
     * Deletes one record, chosen by id, for the user given by pssid; the body is parsed as generic
     * JSON.
     */
    @FormUrlEncoded
    @POST("appV1/ScanRecord/delScanRecord")
    Observable<BaseResponse<JSON>> delHistory(@Field("pssid") String pssid, @Field("id") String id);

    /**
     * 保存用户使用防伪码认证记录
     *
     * @param pssid 登录用户id
     * @param gxId  防伪码id
     */
    @FormUrlEncoded
    @POST("EventStatistical/AddGxCodeRecord")
    Observable<BaseResponse<AddGxCodeRecordEntity>> addGxCodeRecord(@Field("pssid") String pssid, @Field("gxId") String gxId, @Field("type") int type);

    /**
     * Uses the same paging fields as getScanList, but calls a separate endpoint that returns
     * GxmHistoryEntity items.
     */
    @FormUrlEncoded
    @POST("appV1/ScanRecord/GetGxScanList")
    Observable<BaseResponse<BaseListEntity<GxmHistoryEntity>>> getGxScanList(@Field("pssid") String pssid, @Field("page") int page, @Field("limit") int pageSize);
}
