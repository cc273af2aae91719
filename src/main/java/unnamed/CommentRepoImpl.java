/*
 * Implements CommentRepo over CommentApi. It turns null optional fields into empty strings and
 * passes each reply's payload to the caller's callback.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.dorvenix.gxzg.model.ReleaseListEntity;
import com.dorvenix.repository.model.BaseListEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class CommentRepoImpl extends BaseRemoteModel implements CommentRepo {
    /** Comments per page. */
    private static final int PAGE_SIZE = 10;

    public CommentRepoImpl(BaseViewModel owner) {
        super(owner);
    }

    /**
     * Asks RetrofitClient for the service on every call instead of keeping it in a field.
     */
    private CommentApi api() {
        return RetrofitClient.getInstance().create(CommentApi.class);
    }

    @Override
    public void release(String pssid, String objectId, String objectType, String barCode, String businessName,
                        String content, String img, SimpleCallback callback) {
        // pssid, objectId and content go out as passed; objectType, barCode, businessName and img
        // become "" when null.
        api().release(pssid, objectId, orEmpty(objectType), orEmpty(barCode), orEmpty(businessName), content, orEmpty(img))
                .compose(transformer(true))
                .subscribe(createObserver((JSON data, int code) -> callback.onSuccess()));
    }

    @Override
    public void releaseList(String pssid, String objectId, String objectType, String barCode, String businessName,
                            int page, ListCallback<ReleaseListEntity> callback) {
        // Unlike release, pssid is also turned into "" when null here, and transformer gets false
        // rather than true.
        api().releaseList(orEmpty(pssid), objectId, orEmpty(objectType), orEmpty(barCode), orEmpty(businessName), page, PAGE_SIZE)
                .compose(transformer(false))
                .subscribe(createObserver((BaseListEntity<ReleaseListEntity> data, int code) -> callback.onSuccess(data)));
    }

    /**
     * Example: orEmpty(null) gives "", while orEmpty("a") gives "a".
     */
    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
