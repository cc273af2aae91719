/*
 * Eagerly created singleton that turns a product id or bar code into a Bundle. It then asks the
 * given view model to open ProductDetailFragment, named by class, in a container activity.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Opens the product detail page for a product a web page or a light code points at, through the
 * view model's page.
 */
public class CompanyDetailNavigator {
    private static final String PRODUCT_DETAIL = "com.dorvenix.gxzg.module.product.detail.ProductDetailFragment";
    private static final CompanyDetailNavigator INSTANCE = new CompanyDetailNavigator();

    public static CompanyDetailNavigator getInstance() {
        return INSTANCE;
    }

    /**
     * The product with this id (a light code's product entry has only the id).
     */
    public void goDetail(BaseViewModel viewModel, String productId) {
        // Example: goDetail(vm, "42") sends KEY_ID "42" with an empty bar code and an empty bar
        // type.
        goDetail(viewModel, productId, "", "", "", "");
    }

    /**
     * The product by id and/or bar code; the bar-code type tells the page how to read the code.
     * rgId / rgType name a buy-side listing of the product; the product page shows the product
     * itself, so they are not passed on.
     */
    public void goDetail(BaseViewModel viewModel, String productId, String barCode, String barCodeType,
                         String rgId, String rgType) {
        // With neither an id nor a bar code there is nothing to look up, so no page opens.
        if (TextUtils.isEmpty(productId) && TextUtils.isEmpty(barCode)) {
            return;
        }
        Bundle bundle = new Bundle();
        // Nulls become "", so the page always receives all three keys.
        bundle.putString("KEY_ID", productId == null ? "" : productId);
        bundle.putString("KEY_BAR_CODE", barCode == null ? "" : barCode);
        bundle.putString("KEY_BAR_TYPE", barCodeType == null ? "" : barCodeType);
        viewModel.startContainerActivity(PRODUCT_DETAIL, bundle);
    }
}
