/*
 * Binds a list row, a text label plus a secondary view, to three variables: the row text, its
 * position and a favourite flag. Each setter stores its value, sets one bit in dirtyFlags (1
 * isFav, 2 position, 4 data, with 8 marking a full invalidation) and requests a rebind.
 * executeBindings then applies only the parts those bits affect. No observable fields are
 * registered, so changes reach the views only through the setters or setVariable.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

public class ItemBindingImpl extends ViewDataBindingItemBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final TextView textView;
    private final View view;
    private long dirtyFlags;

    public ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.view = (View) bindings[2];
        this.view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIsFav(Boolean isFav) {
        this.isFav = isFav;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setData(String data) {
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 2, 3 and 1 map to isFav, position and data, matching the ids each setter passes to
        // notifyPropertyChanged; any other id is rejected.
        if (2 == variableId) {
            setIsFav((Boolean) variable);
        } else if (3 == variableId) {
            setPosition((Integer) variable);
        } else if (1 != variableId) {
            return false;
        } else {
            setData((String) variable);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Boolean isFav;
        int textColor;
        boolean isFavAndPosition0;
        boolean position0;
        int position0VisibilityViewVisible;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        isFav = this.isFav;
        Integer position = this.position;
        String data = this.data;
        textColor = 0;
        isFavAndPosition0 = false;
        position0 = false;
        position0VisibilityViewVisible = 0;
        // 11 covers isFav, position and invalidation, the inputs to the text colour. 10 drops
        // isFav and gates the view's visibility, and 12 gates the text.
        if ((dirtyFlags & 11) != 0) {
            int colorRes;
            // safeUnbox turns a null Boolean into false and a null Integer into 0, so a row with
            // no position set is treated as position 0.
            isFavAndPosition0 = safeUnbox(isFav);
            position0 = ViewDataBinding.safeUnbox(position) == 0;
            if ((dirtyFlags & 10) != 0) {
                if (position0) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // The text takes the main colour only when the flag is true and the row is 0. For
            // example, isFav true at position 0 gives view_main_color, while isFav true at
            // position 3, or false at 0, gives black.
            isFavAndPosition0 = isFavAndPosition0 & position0;
            if ((dirtyFlags & 11) != 0) {
                if (isFavAndPosition0) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (isFavAndPosition0) {
                colorRes = R.color.view_main_color;
            } else {
                colorRes = R.color.black;
            }
            // The colour resource is resolved through the text view's context.
            textColor = ViewDataBinding.getColorFromResource(this.textView, colorRes);
            if ((dirtyFlags & 10) != 0) {
                if (position0) {
                    // The view shows only for the first row.
                    position0VisibilityViewVisible = View.VISIBLE;
                } else {
                    position0VisibilityViewVisible = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 12) != 0) {
            // The text is set only when data changes or on invalidation, and it goes through the
            // project's TextBindingAdapter rather than calling setText directly.
            TextBindingAdapter.setText(this.textView, data);
        }
        if ((dirtyFlags & 11) != 0) {
            this.textView.setTextColor(textColor);
        }
        if ((dirtyFlags & 10) != 0) {
            this.view.setVisibility(position0VisibilityViewVisible);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
