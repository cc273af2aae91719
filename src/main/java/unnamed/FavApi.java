/*
 * Declares the Retrofit endpoints for favourites: each method posts a form-encoded body built from
 * its @Field parameters and returns an RxJava Observable of the server's BaseResponse wrapper.
 * Every call sends pssid first. Listing and creating groups take focusType, while renaming and
 * deleting address an existing group by groupId alone. FavServiceImpl and FocusRepositoryImpl
 * obtain the interface from RetrofitClient and pipe each Observable through their own transformer
 * and observer, so no request goes out until they subscribe.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.dorvenix.gxzg.model.FavListEntity;
import com.dorvenix.gxzg.model.FavSelectListEntity;
import com.dorvenix.gxzg.model.FocusOperationEntity;
import com.dorvenix.repository.model.BaseListEntity;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.http.BaseResponse;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Favourites ("focus") requests. focusType: 1 company, 3 product, 4 buy product; groups are kept
 * per tab, 1 (companies) and 34 (products and buy products). The collect, cancel and file-into-group
 * paths are the ones the company and buy pages use too.
 */
public interface FavApi {

    /**
     * Lists the groups of one tab; focusType is 1 or 34 as the interface note gives, and the reply
     * is a BaseListEntity of FavSelectListEntity.
     */
    @FormUrlEncoded
    @POST("appV1/Focus/GetGroups")
    Observable<BaseResponse<BaseListEntity<FavSelectListEntity>>> getGroups(
            @Field("pssid") String pssid,
            @Field("focusType") int focusType
    );

    /**
     * Creates a named group under focusType; the FocusOperationEntity in the reply is what the
     * caller receives on success.
     */
    @FormUrlEncoded
    @POST("appV1/Focus/AddGroup")
    Observable<BaseResponse<FocusOperationEntity>> addGroup(
            @Field("pssid") String pssid,
            @Field("focusType") int focusType,
            @Field("name") String name
    );

    /**
     * Renames a group; groupId alone identifies it, so no focusType is sent.
     */
    @FormUrlEncoded
    @POST("appV1/Focus/UpdateGroup")
    Observable<BaseResponse<FocusOperationEntity>> updateGroup(
            @Field("pssid") String pssid,
            @Field("groupId") String groupId,
            @Field("name") String name
    );

    /**
     * Deletes a group; the reply's data is typed as loose fastjson JSON, not as a model.
     */
    @FormUrlEncoded
    @POST("appV1/Focus/DeleteGroup")
    Observable<BaseResponse<JSON>> deleteGroup(
            @Field("pssid") String pssid,
            @Field("groupId") String groupId
    );

    /**
     * Pages through one group's favourites: page and limit are sent exactly as given, so the
     * caller chooses the page base and the page size, and focusType keeps the tab's kind.
     */
    @FormUrlEncoded
    @POST("appV1/Focus/GetGroupDetail")
    Observable<BaseResponse<BaseListEntity<FavListEntity>>> getGroupDetail(
            @Field("pssid") String pssid,
            @Field("groupId") String groupId,
            @Field("focusType") int focusType,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * opt 1 adds (focusId is the object's id: product or company), 2 removes (focusId is the
     * favourite's focusId); businessName is the object's name.
     */
    @FormUrlEncoded
    @POST("appV1/Focus/FocusOperation")
    Observable<BaseResponse<FocusOperationEntity>> focusOperation(
            @Field("pssid") String pssid,
            @Field("focusType") int focusType,
            @Field("opt") int action,
            @Field("focusId") String focusId,
            @Field("businessName") String name,
            @Field("barCode") String barCode
    );

    /**
     * A buy product; focusType carries the action: 1 adds (focusId is the product id), 2 removes
     * (focusId is the favourite's focusId); type is the product's rgType.
     */
    @FormUrlEncoded
    @POST("appV1/Focus/BuyFocus")
    Observable<BaseResponse<FocusOperationEntity>> buyFocus(
            @Field("pssid") String pssid,
            @Field("focusType") int action,
            @Field("focusId") String focusId,
            @Field("productNameCn") String name,
            @Field("type") String rgType
    );

    /**
     * Files the favourite focusId into the group classifyId.
     */
    @FormUrlEncoded
    @POST("appV1/Focus/FoucsClassfiy")
    Observable<BaseResponse<JSON>> focusClassify(
            @Field("pssid") String pssid,
            @Field("classifyId") String groupId,
            @Field("focusId") String focusId
    );
}
