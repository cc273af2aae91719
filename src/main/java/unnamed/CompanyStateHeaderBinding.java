/*
 * Binding for a static header layout. It adds no views or variables and only forwards to
 * LayoutOnlyBinding's constructor.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/company_state_header, the fixed notice above the company-statement list.
 */
public class CompanyStateHeaderBinding extends LayoutOnlyBinding {

    public CompanyStateHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
