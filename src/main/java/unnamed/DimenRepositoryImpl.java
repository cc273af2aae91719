/*
 * Fetches dimension-search data through DimenApi and returns it by callback. Each call builds the
 * API, composes the request through the base model's transformer and subscribes with an observer
 * from createObserver, whose success lambda adapts the reply. getList turns each untyped JSON row
 * into the entity class chosen by the type. updateModule reads the current user's pssid when the
 * call is made.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.dorvenix.gxzg.model.DimenDetailEntity;
import com.dorvenix.gxzg.model.DimenEntity;
import com.dorvenix.gxzg.model.dimen.DrugStoreEntity;
import com.dorvenix.gxzg.model.dimen.GovWebEntity;
import com.dorvenix.gxzg.model.dimen.ImportMakeUpEntity;
import com.dorvenix.gxzg.model.dimen.ImportUnMakeUpEntity;
import com.dorvenix.gxzg.model.dimen.OrgEntity;
import com.dorvenix.gxzg.model.dimen.SCEntity;
import com.dorvenix.gxzg.model.dimen.TaiwanComEntity;
import com.dorvenix.repository.model.BaseListEntity;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class DimenRepositoryImpl extends BaseRemoteModel implements DimenRepository {
    /** Results per page. */
    private static final int PAGE_SIZE = 10;

    public DimenRepositoryImpl(BaseViewModel owner) {
        super(owner);
    }

    /**
     * Asks RetrofitClient for the API on every call; nothing in this class keeps the result.
     */
    private DimenApi api() {
        return RetrofitClient.getInstance().create(DimenApi.class);
    }

    @Override
    public void getList(int type, int page, String key, ListCallback<Object> callback) {
        api().getList(type, page, PAGE_SIZE, key)
                .compose(transformer(false))
                .subscribe(createObserver((BaseListEntity<JSONObject> data, int code) -> {
                    // A new list entity carries the total count unchanged along with the converted
                    // rows, so callers never see the raw JSON list.
                    BaseListEntity<Object> result = new BaseListEntity<>();
                    result.count = data.count;
                    result.list = new ArrayList<>();
                    // Looked up once before the loop, since the type is fixed for the whole page.
                    Class<?> rowClass = rowClass(type);
                    // A missing list stays empty, so the callback always gets a non-null list.
                    if (data.list != null) {
                        for (JSONObject row : data.list) {
                            // fastjson maps the row's keys onto the entity's properties. For
                            // example, type 3 gives SCEntity rows, while an unknown type such as 8
                            // passes each JSONObject through unchanged.
                            result.list.add(rowClass == null ? row : row.toJavaObject(rowClass));
                        }
                    }
                    callback.onSuccess(result);
                }));
    }

    /** The entity class of a result row of the type; null for a type without one. */
    private static Class<?> rowClass(int type) {
        switch (type) {
            case 1:
                return OrgEntity.class;
            case 2:
                return TaiwanComEntity.class;
            case 3:
                return SCEntity.class;
            case 4:
                return ImportMakeUpEntity.class;
            case 5:
                return ImportUnMakeUpEntity.class;
            case 6:
                return GovWebEntity.class;
            case 7:
                return DrugStoreEntity.class;
            default:
                return null;
        }
    }

    @Override
    public void getDetail(int type, String id, ResultCallback<DimenDetailEntity> callback) {
        api().getDetail(type, id)
                .compose(transformer(true))
                .subscribe(createObserver((DimenDetailEntity data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void getDrugStoreInfo(String id, ResultCallback<DrugStoreEntity> callback) {
        api().getDrugStoreInfo(id)
                .compose(transformer(false))
                .subscribe(createObserver((DrugStoreEntity data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void getScInfo(String id, ResultCallback<SCEntity> callback) {
        api().getScInfo(id)
                .compose(transformer(false))
                .subscribe(createObserver((SCEntity data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void updateModule(int type, ListCallback<DimenEntity> callback) {
        // Reads the pssid of the UserSession user at call time, so a user must be signed in.
        api().updateModule(UserSession.getUser().getPssid(), type)
                .compose(transformer(true))
                .subscribe(createObserver((BaseListEntity<DimenEntity> data, int code) -> {
                    // A missing list is replaced with an empty one before the callback, so callers
                    // can iterate it directly.
                    if (data.list == null) {
                        data.list = new ArrayList<>();
                    }
                    callback.onSuccess(data);
                }));
    }
}
