/*
 * Contract for loading a type's hot search keys into a ListCallback; the second form adds the
 * random flag.
 */
package unnamed;

import com.dorvenix.gxzg.model.HotKeyEntity;

/**
 * Hot search keys of one type; with random, another batch in random order ("换一批").
 */
public interface HotKeyRepository {
    void getHotKey(int type, ListCallback<HotKeyEntity> callback);

    void getHotKey(int type, boolean random, ListCallback<HotKeyEntity> callback);
}
