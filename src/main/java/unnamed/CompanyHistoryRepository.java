/*
 * Callback-based contract that combines remote company queries with a browse history kept on the
 * device. The paged queries use a page size chosen by the implementation.
 */
package unnamed;

import com.dorvenix.gxzg.model.CompanyDetailMultiInfoListEntity;
import com.dorvenix.gxzg.model.CompanyEntity;
import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;
import com.dorvenix.gxzg.model.CompanyProductListEntity;
import com.dorvenix.gxzg.model.DealerEntity;
import com.dorvenix.gxzg.model.MyCompanyListEntity;

import java.util.List;

/**
 * Companies: search, the company page's data, and the companies browsed lately on this device.
 */
public interface CompanyHistoryRepository {

    void search(String keyword, int page, ListCallback<CompanyEntity> callback);

    /**
     * hashValue may be null; the implementation sends "" in its place.
     */
    void getCompanyInfo(String companyAddress, String hashValue, ResultCallback<CompanyHeaderInfoEntity> callback);

    void companyDetailMultiInfoList(String companyId, int type, ResultCallback<CompanyDetailMultiInfoListEntity> callback);

    void productListByCompanyName(String companyId, int page, ListCallback<CompanyProductListEntity> callback);

    /**
     * num is forwarded to the dealer request unchanged and is not a page number.
     */
    void getDealerList(String companyName, String barCode, int num, ListCallback<DealerEntity> callback);

    void myCompany(String pssid, int page, ListCallback<MyCompanyListEntity> callback);

    /**
     * Browse history, newest first.
     */
    void getHistory(ResultCallback<List<CompanyHeaderInfoEntity>> callback);

    /**
     * Puts a browsed company at the head of the history (once per company).
     */
    void save(CompanyHeaderInfoEntity entity);

    /**
     * The implementation removes the stored list and reports success before returning.
     */
    void deleteAll(SimpleCallback callback);
}
