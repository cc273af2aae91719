/*
 * Retrofit declaration of the website search call: a form-encoded POST carrying keyword, page and
 * limit fields, whose reply wraps one page of WebSiteEntity rows in the shared BaseResponse
 * envelope.
 */
package unnamed;

import com.dorvenix.gxzg.model.WebSiteEntity;
import com.dorvenix.repository.model.BaseListEntity;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The website search of WebsiteHistoryRepositoryImpl.
 */
public interface WebsiteSearchApi {

    @FormUrlEncoded
    @POST("appV1/Website/Search")
    Observable<BaseResponse<BaseListEntity<WebSiteEntity>>> search(
            @Field("keyword") String keyword,
            @Field("page") int page,
            @Field("limit") int limit
    );
}
