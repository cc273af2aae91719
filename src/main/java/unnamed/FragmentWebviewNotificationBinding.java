package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_webview_notification.
 */
public class FragmentWebviewNotificationBinding extends LayoutOnlyBinding {

    public FragmentWebviewNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
