/*
 * Loads the home feed with the signed-in user's pssid and reports four lists to the callback. If
 * the user is signed in and has dimension modules saved locally, those replace the server's dimen
 * list. Every list is swapped for an empty one when missing.
 */
package unnamed;

import com.dorvenix.gxzg.model.DimenEntity;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Loads the home feed. A signed-in user who has chosen dimension modules (saved locally when they
 * were pushed) sees those instead of the default ones the server sends.
 */
public class HomeDataSourceImpl extends BaseRemoteModel implements HomeDataSource {

    public HomeDataSourceImpl(BaseViewModel owner) {
        super(owner);
    }

    @Override
    public void getHomeData(HomeDataCallback callback) {
        RetrofitClient.getInstance().create(HomeApi.class)
                .getHomeData(UserSession.getUser().getPssid())
                .compose(transformer(false))
                .subscribe(createObserver((HomeData data, int code) -> {
                    // Saved modules are used only when signed in and non-empty. Signed in with
                    // none saved falls back to data.dimen, and being signed out always does.
                    List<DimenEntity> dimen = UserSession.getIsLogin() ? UserSession.getDimenModule() : null;
                    if (dimen == null || dimen.isEmpty()) {
                        dimen = data.dimen;
                    }
                    // orEmpty makes sure no list handed to the callback is null.
                    callback.onSuccess(orEmpty(data.list), orEmpty(data.banner), orEmpty(dimen), orEmpty(data.hotKey));
                }));
    }

    private static <T> List<T> orEmpty(List<T> list) {
        // A list that is present is returned as is, so the caller gets the reply's own list.
        return list == null ? new ArrayList<>() : list;
    }
}
