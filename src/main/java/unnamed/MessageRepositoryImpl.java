/*
 * Loads messages with one remote call per page and passes each page's BaseListEntity straight to
 * the callback.
 */
package unnamed;

import com.dorvenix.gxzg.model.MessageEntity;
import com.dorvenix.repository.model.BaseListEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class MessageRepositoryImpl extends BaseRemoteModel implements MessageRepository {
    /**
     * Every request asks for ten items. The page is sent as given, so its numbering is whatever
     * the server expects.
     */
    private static final int PAGE_SIZE = 10;

    public MessageRepositoryImpl(BaseViewModel owner) {
        super(owner);
    }

    @Override
    public void getMessageList(String pssid, int page, ListCallback<MessageEntity> callback) {
        RetrofitClient.getInstance().create(HomeApi.class)
                .getMessageList(pssid, page, PAGE_SIZE)
                .compose(transformer(false))
                .subscribe(createObserver((BaseListEntity<MessageEntity> data, int code) -> callback.onSuccess(data)));
    }
}
