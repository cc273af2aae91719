/*
 * Declares the Retrofit endpoints of the home tab and of the message list. Every call is a
 * form-encoded POST that returns an RxJava Observable of BaseResponse, which callers such as
 * HomeDataSourceImpl run through transformer and createObserver.
 */
package unnamed;

import com.dorvenix.gxzg.model.HotKeyEntity;
import com.dorvenix.gxzg.model.MessageEntity;
import com.dorvenix.repository.model.AdEntity;
import com.dorvenix.repository.model.BaseListEntity;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Endpoints of the home tab (feed, ads, hot keys) and of the user's messages.
 */
public interface HomeApi {

    /**
     * The home feed in one reply: news list, banner ads, dimension modules and hot keys.
     */
    @FormUrlEncoded
    @POST("appV1/Home/GetHomeData")
    io.reactivex.Observable<BaseResponse<HomeDataSource.HomeData>> getHomeData(
            @Field("pssid") String pssid
    );

    /**
     * Ads of one type (e.g. "5" news), page by page.
     */
    @FormUrlEncoded
    @POST("appV1/Adv/GetList")
    io.reactivex.Observable<BaseResponse<BaseListEntity<AdEntity>>> getAds(
            @Field("type") String type,
            @Field("limit") int limit,
            @Field("page") int page
    );

    /**
     * Hot keys of one type; random=1 asks for another batch in random order.
     */
    @FormUrlEncoded
    @POST("appV1/HotKey/GetList")
    io.reactivex.Observable<BaseResponse<BaseListEntity<HotKeyEntity>>> getHotKey(
            @Field("type") int type,
            @Field("random") int random
    );

    /**
     * Lists the user's messages one page at a time. The parameter order is page then limit, the
     * reverse of getAds; the form field names are what is sent, so only Java callers need to mind
     * the order.
     */
    @FormUrlEncoded
    @POST("appV1/Message/GetList")
    io.reactivex.Observable<BaseResponse<BaseListEntity<MessageEntity>>> getMessageList(
            @Field("pssid") String pssid,
            @Field("page") int page,
            @Field("limit") int limit
    );
}
