/*
 * Row holder that attaches the row view to its data binding, either at construction or on the
 * first getBinding call.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row holder that gives the row's binding.
 */
public class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private B binding;

    public BindingViewHolder(View itemView) {
        super(itemView);
        // Bound now, while the row still carries its layout tag (the adapter then tags the row
        // with its holder).
        if (itemView.getTag() instanceof String) {
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Binds lazily when the constructor skipped it because the tag was not a String; later calls
     * reuse the stored binding, and a null result is tried again on the next call.
     */
    public B getBinding() {
        if (binding == null) {
            binding = DataBindingUtil.bind(itemView);
        }
        return binding;
    }
}
