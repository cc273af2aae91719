/*
 * Abstract binding for the main screen. It keeps the tab host, the two tab buttons and the view
 * model field, and leaves setViewModel to the concrete binding.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTabHost;

import com.dorvenix.gxzg.module.main.MainViewModel;

/**
 * Views of the main tabs: the tab host and the tab buttons.
 */
public abstract class MainBinding extends ViewDataBinding {
    public final FragmentTabHost tabHost;
    public final RadioButton rbHome;
    public final RadioButton rbBuy;
    protected MainViewModel viewModel;

    protected MainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                          FragmentTabHost tabHost, RadioButton rbHome, RadioButton rbBuy) {
        // localFieldCount is handed to ViewDataBinding as the number of observed fields the
        // concrete binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.tabHost = tabHost;
        this.rbHome = rbHome;
        this.rbBuy = rbBuy;
    }

    public abstract void setViewModel(MainViewModel viewModel);
}
