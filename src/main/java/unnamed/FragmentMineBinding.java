/*
 * Abstract base that holds the view model and the three views of the mine page that are exposed
 * publicly. It passes the observable slot count on to ViewDataBinding. The concrete binding
 * supplies these views from its mapped slots and implements setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.module.mine.MineViewModel;

/**
 * Views of the "mine" page the fragment sets itself: the avatar, the white circle behind it and
 * the logout entry shown only while logged in.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    public final ImageView ivAvatar;
    public final ImageView ivAvatarBackground;
    public final View loggedInView;
    /**
     * Set by the subclass's setViewModel and read by its executeBindings.
     */
    protected MineViewModel viewModel;

    protected FragmentMineBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  ImageView ivAvatar, ImageView ivAvatarBackground, View loggedInView) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivAvatarBackground = ivAvatarBackground;
        this.loggedInView = loggedInView;
    }

    public abstract void setViewModel(MineViewModel viewModel);
}
