// Stand-in for the LitePal ORM: not served by any registry; only the members this app calls.
package org.litepal.crud.async;

import java.util.concurrent.Callable;

import org.litepal.crud.callback.SaveCallback;

/** Result holder of LitePalSupport.saveOrUpdateAsync. */
public class SaveExecutor extends AsyncExecutor<Boolean, SaveCallback> {

    public SaveExecutor(Callable<Boolean> job) {
        super(job, Boolean.FALSE);
    }

    @Override
    protected void deliver(SaveCallback callback, Boolean result) {
        callback.onFinish(result);
    }
}
