// Stand-in for the LitePal ORM: not served by any registry; only the members this app calls.
package org.litepal.crud.callback;

import java.util.List;

/** Receives the rows of an async find, on the main thread. */
public interface FindMultiCallback<T> {
    void onFinish(List<T> list);
}
