/*
 * Callback-based contract for company statements: one paged list per company, deletion, loading
 * the basic data for a new or existing statement, publishing, and updating.
 */
package unnamed;

import com.dorvenix.repository.model.CompanyStateListEntity;
import com.dorvenix.repository.model.StatementEntity;

import java.util.List;

/**
 * Company statements: a company's list page by page, delete, the dimension info with an existing
 * statement, publish a new one and edit one.
 */
public interface CompanyDeclareRepository {
    void companyState(String pssid, String companyId, int page, ListCallback<CompanyStateListEntity> callback);

    void delState(String pssid, String statementId, SimpleCallback callback);

    /**
     * Delivers a single StatementEntity built from the given ids through ResultCallback.
     */
    void getBasic(String declareId, String moduleName, String pssid, String id, String companyId, String uni, ResultCallback<StatementEntity> callback);

    /**
     * pic carries picture addresses as a list, unlike the single ';'-joined img string of
     * comments.
     */
    void pub(String pssid, String moduleName, String companyId, String uni, String id, String projectName, String title, String content, List<String> pic, SimpleCallback callback);

    void update(String pssid, String id, String title, String content, List<String> pic, SimpleCallback callback);
}
