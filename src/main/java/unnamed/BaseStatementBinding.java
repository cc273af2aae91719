/*
 * Abstract data-binding base for one statement row: the constructor fixes the four views, and
 * setData keeps the row's entity in a field without touching any view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.repository.model.CompanyStateListEntity;

/**
 * Views of a row of the company-statement list (layout/company_state_item): project name, title
 * and content; the adapter writes their texts.
 */
public abstract class BaseStatementBinding extends ViewDataBinding {
    public final LinearLayout itemLayout;
    public final TextView tvProjectName;
    public final TextView tvContent;
    public final TextView tvTitle;
    protected CompanyStateListEntity data;

    /**
     * The three TextViews share a type, so their order must match the concrete binding's super
     * call exactly.
     */
    protected BaseStatementBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   LinearLayout itemLayout, TextView tvProjectName, TextView tvContent,
                                   TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.tvProjectName = tvProjectName;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /** The statement the row shows. */
    public void setData(CompanyStateListEntity data) {
        // Only stores the reference; a null entity is kept as it is.
        this.data = data;
    }
}
