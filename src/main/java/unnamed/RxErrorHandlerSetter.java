/*
 * Replaces any handler set before, for the whole process; the last call wins.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Sets RxJava's global handler for errors no subscriber received.
 */
public class RxErrorHandlerSetter {
    public static void setErrorHandler(Consumer<Throwable> handler) {
        RxJavaPlugins.setErrorHandler(handler);
    }
}
