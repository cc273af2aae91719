/*
 * Abstract data-binding base that only stores the statement page's view references and leaves
 * setViewModel to the concrete binding. The views are public final, so callers read them straight
 * from the binding, and they never change after construction. The view model is the only mutable
 * part and is kept in mViewModel for the implementation.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.module.statement.PubStatementViewModel;

/**
 * Views of the company-statement page (layout/fragment_statement_pub): the statement's head
 * (title, project), the content editor, the pictures, the last-change line, the notice and the
 * "call us" entries; StatementDetailBinding binds them to PubStatementViewModel.
 */
public abstract class BaseDetailBinding extends ViewDataBinding {
    public final ConstraintLayout headerLayout;
    public final EditText contentEdit;
    public final LinearLayout bottomLayout;
    public final LinearLayout callLayout;
    public final LinearLayout infoLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout tipLayout;
    public final RecyclerView imageList;
    /**
     * Typed as a TextView, not a layout, so only TextView calls apply to it despite its name.
     */
    public final TextView callAltLayout;
    public final TextView imageTitle;
    public final TextView updateUserText;
    public final TextView updateTimeText;
    public final TextView statementNameText;
    public final TextView projectNameText;
    protected PubStatementViewModel mViewModel;

    /**
     * The arguments come in the order the concrete binding's super call passes them. Several share
     * a type (five LinearLayouts and six TextViews), so swapping two of them still compiles but
     * wires the wrong view to the field. Add or reorder parameters only together with that call.
     */
    protected BaseDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                ConstraintLayout headerLayout, EditText contentEdit, LinearLayout bottomLayout,
                                LinearLayout callLayout, LinearLayout infoLayout, LinearLayout contentLayout,
                                LinearLayout tipLayout, RecyclerView imageList, TextView callAltLayout,
                                TextView imageTitle, TextView updateUserText, TextView updateTimeText,
                                TextView statementNameText, TextView projectNameText) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.contentEdit = contentEdit;
        this.bottomLayout = bottomLayout;
        this.callLayout = callLayout;
        this.infoLayout = infoLayout;
        this.contentLayout = contentLayout;
        this.tipLayout = tipLayout;
        this.imageList = imageList;
        this.callAltLayout = callAltLayout;
        this.imageTitle = imageTitle;
        this.updateUserText = updateUserText;
        this.updateTimeText = updateTimeText;
        this.statementNameText = statementNameText;
        this.projectNameText = projectNameText;
    }

    public abstract void setViewModel(PubStatementViewModel viewModel);
}
