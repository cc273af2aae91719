/*
 * Abstract binding for the scan no-result screen. It holds the barcode image view, the source text
 * view and the view model, and the concrete binding implements setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.module.scan.NoResultViewModel;

/**
 * Views of the scan no-result screen: the drawn barcode and the code-source text.
 */
public abstract class NoResultBinding extends ViewDataBinding {
    public final ImageView barcodeImage;
    public final TextView comeFromText;
    protected NoResultViewModel viewModel;

    protected NoResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                              ImageView barcodeImage, TextView comeFromText) {
        // Both views are kept exactly as the concrete binding passes them in, and being final they
        // are never reassigned.
        super(bindingComponent, root, localFieldCount);
        this.barcodeImage = barcodeImage;
        this.comeFromText = comeFromText;
    }

    public abstract void setViewModel(NoResultViewModel viewModel);
}
