/*
 * Callbacks for objects attached to and detached from a service, plus moves between foreground and
 * background.
 */
package unnamed;

public interface ServiceAware {

    void onAttachedToService(ServiceBinding binding);

    void onDetachedFromService();

    interface ForegroundStateListener {
        void onMoveToBackground();

        void onMoveToForeground();
    }
}
