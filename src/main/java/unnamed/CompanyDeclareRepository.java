package unnamed;

import com.dorvenix.repository.model.CompanyStateListEntity;
import com.dorvenix.repository.model.StatementEntity;

import java.util.List;

/**
 * Company statements: a company's list page by page, delete, the dimension info with an existing
 * statement, publish a new one and edit one.
 */
public interface CompanyDeclareRepository {
    void companyState(String uid, String key, int moduleType, ListCallback<CompanyStateListEntity> callback);

    void delState(String uid, String statementId, SimpleCallback callback);

    void getBasic(String uid, String uniqueKey, String type, String baseId, String companyId, String stateId, ResultCallback<StatementEntity> callback);

    void pub(String pssid, String moduleName, String companyId, String uni, String id, String projectName, String title, String content, List<String> pic, SimpleCallback callback);

    void update(String uid, String id, String title, String content, List<String> pic, SimpleCallback callback);
}
