// Stand-in for the LitePal ORM: not served by any registry; only the members this app calls.
package org.litepal.crud.async;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.litepal.crud.callback.FindMultiCallback;

/** Result holder of LitePal.findAllAsync. */
public class FindMultiExecutor<T> extends AsyncExecutor<List<T>, FindMultiCallback<T>> {

    public FindMultiExecutor(Callable<List<T>> job) {
        super(job, Collections.<T>emptyList());
    }

    @Override
    protected void deliver(FindMultiCallback<T> callback, List<T> result) {
        callback.onFinish(result);
    }
}
