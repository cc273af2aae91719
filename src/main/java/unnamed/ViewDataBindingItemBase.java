/*
 * Abstract binding of the option row. The generated subclass implements the three setters and
 * keeps the values in the protected fields for its binding expressions.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a one-line option row (layout/option_item): its text, its position in the list and
 * whether the list is a favourite one.
 */
public abstract class ViewDataBindingItemBase extends ViewDataBinding {
    protected String data;
    /**
     * Boxed types, so each value stays null until it is set.
     */
    protected Integer position;
    protected Boolean isFav;

    protected ViewDataBindingItemBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(String data);

    public abstract void setPosition(Integer position);

    public abstract void setIsFav(Boolean isFav);
}
