/*
 * Contract for loading one page of messages for a pssid into a ListCallback.
 */
package unnamed;

import com.dorvenix.gxzg.model.MessageEntity;

/**
 * The signed-in user's messages, page by page.
 */
public interface MessageRepository {
    void getMessageList(String pssid, int page, ListCallback<MessageEntity> callback);
}
