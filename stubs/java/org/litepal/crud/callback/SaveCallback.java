// Stand-in for the LitePal ORM: not served by any registry; only the members this app calls.
package org.litepal.crud.callback;

/** Receives whether an async save succeeded, on the main thread. */
public interface SaveCallback {
    void onFinish(boolean success);
}
