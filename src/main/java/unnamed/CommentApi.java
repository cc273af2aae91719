/*
 * Retrofit declarations for publishing a comment and fetching a page of comments. Each is sent as
 * a form-encoded POST whose fields name the object, its type, its bar code and its business name.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.dorvenix.gxzg.model.ReleaseListEntity;
import com.dorvenix.repository.model.BaseListEntity;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.http.BaseResponse;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Comment requests. img carries the uploaded picture addresses joined with ';'.
 */
public interface CommentApi {

    @FormUrlEncoded
    @POST("appV1/Comment/Release")
    Observable<BaseResponse<JSON>> release(
            @Field("pssid") String pssid,
            @Field("objectId") String objectId,
            @Field("objectType") String objectType,
            @Field("barCode") String barCode,
            @Field("businessName") String businessName,
            @Field("content") String content,
            @Field("img") String img
    );

    /**
     * page and limit pick the slice of comments; CommentRepoImpl always sends limit 10.
     */
    @FormUrlEncoded
    @POST("appV1/Comment/GetList")
    Observable<BaseResponse<BaseListEntity<ReleaseListEntity>>> releaseList(
            @Field("pssid") String pssid,
            @Field("objectId") String objectId,
            @Field("objectType") String objectType,
            @Field("barCode") String barCode,
            @Field("businessName") String businessName,
            @Field("page") int page,
            @Field("limit") int limit
    );
}
