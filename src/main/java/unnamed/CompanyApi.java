/*
 * Retrofit declarations for company data. All are form-encoded POSTs returning a BaseResponse
 * whose payload is either one entity or a BaseListEntity page.
 */
package unnamed;

import com.dorvenix.gxzg.model.CompanyDetailMultiInfoListEntity;
import com.dorvenix.gxzg.model.CompanyEntity;
import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;
import com.dorvenix.gxzg.model.CompanyProductListEntity;
import com.dorvenix.gxzg.model.DealerEntity;
import com.dorvenix.gxzg.model.MyCompanyListEntity;
import com.dorvenix.repository.model.BaseListEntity;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.http.BaseResponse;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Company requests: the search, a company's page head, its record grid, its products and the
 * dealers of a product.
 */
public interface CompanyApi {

    /**
     * page and limit select the slice of results for keyword; CompanyHistoryRepositoryImpl always
     * passes limit 10.
     */
    @FormUrlEncoded
    @POST("appV1/Company/Search")
    Observable<BaseResponse<BaseListEntity<CompanyEntity>>> search(
            @Field("keyword") String keyword,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * companyAddress is the company id (or its info id) the page was opened with.
     */
    @FormUrlEncoded
    @POST("appV1/Company/GetCompanyInfo")
    Observable<BaseResponse<CompanyHeaderInfoEntity>> getCompanyInfo(
            @Field("companyAddress") String companyAddress,
            @Field("hashValue") String hashValue
    );

    /**
     * type is forwarded unchanged from the caller and picks which grid of records comes back for
     * companyId.
     */
    @FormUrlEncoded
    @POST("appV1/Company/CompanyDetailMultiInfoList")
    Observable<BaseResponse<CompanyDetailMultiInfoListEntity>> companyDetailMultiInfoList(
            @Field("companyId") String companyId,
            @Field("type") int type
    );

    /**
     * Despite the method name, the company is identified by companyId; page and limit give one
     * page of its products.
     */
    @FormUrlEncoded
    @POST("appV1/Company/ProductListByCompanyName")
    Observable<BaseResponse<BaseListEntity<CompanyProductListEntity>>> productListByCompanyName(
            @Field("companyId") String companyId,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Takes the company by name together with a bar code. num is sent as given, and this request
     * has no page field.
     */
    @FormUrlEncoded
    @POST("appV1/Company/GetDealerList")
    Observable<BaseResponse<BaseListEntity<DealerEntity>>> getDealerList(
            @Field("companyName") String companyName,
            @Field("barCode") String barCode,
            @Field("num") int num
    );

    /**
     * The companies the signed-in user has claimed.
     */
    @FormUrlEncoded
    @POST("appV1/Company/MyCompany")
    Observable<BaseResponse<BaseListEntity<MyCompanyListEntity>>> myCompany(
            @Field("pssid") String pssid,
            @Field("page") int page,
            @Field("limit") int limit
    );
}
