// Stand-in for the LitePal ORM: not served by any registry; only the members this app calls.
package org.litepal.crud.callback;

/** Receives the number of rows an async update or delete touched, on the main thread. */
public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
