/*
 * Chooses the transformer a stream composes with: the provider's own bindToLifecycle, or a
 * pass-through.
 */
package unnamed;

import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.ObservableTransformer;

/**
 * Ends a stream with the page (lifecycle provider) it runs for; without a page it runs as it is.
 */
public class LifecycleBinding {
    public static <T> ObservableTransformer<T, T> bindToLifecycle(LifecycleProvider<?> provider) {
        if (provider == null) {
            // Identity transformer, so a stream composed without a provider is never cut short.
            return upstream -> upstream;
        }
        return provider.bindToLifecycle();
    }
}
