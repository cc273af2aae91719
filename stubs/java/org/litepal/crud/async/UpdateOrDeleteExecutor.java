// Stand-in for the LitePal ORM: not served by any registry; only the members this app calls.
package org.litepal.crud.async;

import java.util.concurrent.Callable;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

/** Result holder of LitePal.deleteAllAsync. */
public class UpdateOrDeleteExecutor extends AsyncExecutor<Integer, UpdateOrDeleteCallback> {

    public UpdateOrDeleteExecutor(Callable<Integer> job) {
        super(job, 0);
    }

    @Override
    protected void deliver(UpdateOrDeleteCallback callback, Integer result) {
        callback.onFinish(result);
    }
}
