/*
 * Data-binding base for the start page. It holds the advert image view and the skip text view
 * handed to its constructor, plus the WelComeViewModel field the layout binds against. The
 * constructor only stores the two views. Concrete subclasses must implement setViewModel to attach
 * the model.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.module.welcome.WelComeViewModel;

/**
 * Views of the start page: the advert image and the count-down/skip text.
 */
public abstract class WelComeBinding extends ViewDataBinding {
    public final ImageView adImage;
    public final TextView skipText;
    protected WelComeViewModel viewModel;

    protected WelComeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                             ImageView adImage, TextView skipText) {
        super(bindingComponent, root, localFieldCount);
        this.adImage = adImage;
        this.skipText = skipText;
    }

    public abstract void setViewModel(WelComeViewModel viewModel);
}
