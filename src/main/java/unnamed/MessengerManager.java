/*
 * One shared registry maps each token to the list of recipients registered under it. register adds
 * to that list, and unregister strips a recipient from every list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Token-based messenger between view models: receivers register a callback under a token and are
 * unregistered when their page is destroyed.
 */
public class MessengerManager {
    private static final MessengerManager DEFAULT = new MessengerManager();
    private final Map<Object, List<Object>> receivers = new ConcurrentHashMap<>();

    public static MessengerManager getDefault() {
        return DEFAULT;
    }

    /**
     * Drops every registration made by the recipient. A null recipient is ignored.
     */
    public void unregister(Object recipient) {
        if (recipient == null) {
            return;
        }
        for (Iterator<List<Object>> it = receivers.values().iterator(); it.hasNext(); ) {
            List<Object> list = it.next();
            // List.remove drops one occurrence, so a recipient registered twice under one token
            // stays there once. Lists left empty are removed along with their token.
            list.remove(recipient);
            if (list.isEmpty()) {
                it.remove();
            }
        }
        // Also drops any entry whose token is the recipient itself.
        receivers.remove(recipient);
    }

    public void register(Object recipient, Object token) {
        receivers.computeIfAbsent(token, k -> new ArrayList<>()).add(recipient);
    }
}
