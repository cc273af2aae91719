/*
 * Retrofit declaration of one form-encoded POST; Retrofit builds the implementation, and the
 * Observable sends nothing until it is subscribed.
 */
package unnamed;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.http.BaseResponse;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Picture upload: the file's bytes as Base64 text; the reply is the address the picture is served
 * at.
 */
public interface UploadApi {

    @FormUrlEncoded
    @POST("appV1/Upload/Image")
    Observable<BaseResponse<String>> upload(
            @Field("pssid") String pssid,
            @Field("name") String name,
            @Field("data") String data
    );
}
