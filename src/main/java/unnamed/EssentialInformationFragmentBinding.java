/*
 * Declares the basic-information binding with two variables, the company head entity and the view
 * model. The generated subclass implements both setters, and the protected fields are there for
 * it. The class exposes no views, so everything the page shows comes through these variables.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;
import com.dorvenix.gxzg.module.search.companyaddress.enterprisebg.information.EssentialInformationViewModel;

/**
 * The basic-information page of the company background: bound to the company head entity.
 */
public abstract class EssentialInformationFragmentBinding extends ViewDataBinding {
    protected CompanyHeaderInfoEntity data;
    protected EssentialInformationViewModel viewModel;

    protected EssentialInformationFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(CompanyHeaderInfoEntity data);

    public abstract void setViewModel(EssentialInformationViewModel viewModel);
}
