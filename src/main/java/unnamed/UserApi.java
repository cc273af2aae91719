/*
 * Retrofit interface of the account and app-info endpoints. Each method maps to one form-encoded
 * POST, except about, which sends no fields. Replies are wrapped in BaseResponse, and endpoints
 * with no typed payload declare fastjson's JSON as their data.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.dorvenix.gxzg.model.AboutUsEntity;
import com.dorvenix.repository.model.UpdateEntity;
import com.dorvenix.repository.model.UserEntity;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.http.BaseResponse;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Account requests (SMS code, SMS and password login, set password, logout) and the app's
 * "about" data and version check.
 */
public interface UserApi {

    /**
     * type 1: a login (or password reset) code.
     */
    @FormUrlEncoded
    @POST("appV1/User/SendCode")
    Observable<BaseResponse<JSON>> sendCode(
            @Field("phone") String phone,
            @Field("type") int type
    );

    /**
     * Both login calls return a UserEntity as data.
     */
    @FormUrlEncoded
    @POST("appV1/User/SmsLogin")
    Observable<BaseResponse<UserEntity>> smsLogin(
            @Field("phone") String phone,
            @Field("code") String code
    );

    @FormUrlEncoded
    @POST("appV1/User/PwdLogin")
    Observable<BaseResponse<UserEntity>> pwdLogin(
            @Field("username") String username,
            @Field("password") String password
    );

    /**
     * Takes the pssid of the current user, as logOut does.
     */
    @FormUrlEncoded
    @POST("appV1/User/SetPassword")
    Observable<BaseResponse<JSON>> setPassword(
            @Field("pssid") String pssid,
            @Field("password") String password
    );

    @FormUrlEncoded
    @POST("appV1/User/Logout")
    Observable<BaseResponse<JSON>> logOut(
            @Field("pssid") String pssid
    );

    @POST("appV1/App/AboutUs")
    Observable<BaseResponse<AboutUsEntity>> about();

    /**
     * type 2: Android.
     */
    @FormUrlEncoded
    @POST("appV1/App/CheckVersion")
    Observable<BaseResponse<UpdateEntity>> checkVersion(
            @Field("type") int type,
            @Field("version") String version
    );
}
