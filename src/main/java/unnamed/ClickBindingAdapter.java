/*
 * Wires a view's clicks to a BindingCommand, either directly through a click listener or through
 * an RxView click stream that lets only the first click of each one-second window through.
 */
package unnamed;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * Binds a view's clicks to a command; with isThrottleFirst, clicks within one second of the last
 * one are ignored.
 */
public class ClickBindingAdapter {
    public static void onClickCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst) {
        if (clickCommand == null) {
            // A null command detaches any plain click listener, so after a rebind with no command,
            // plain clicks no longer run an old command.
            view.setOnClickListener(null);
            return;
        }
        if (isThrottleFirst) {
            RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> clickCommand.execute());
        } else {
            view.setOnClickListener(v -> clickCommand.execute());
        }
    }
}
