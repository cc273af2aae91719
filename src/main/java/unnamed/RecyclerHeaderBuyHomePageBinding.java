/*
 * Binds the head of the buy home list to a BuyHomePageListViewModel. The constructor takes nine
 * views from the mapped array and marks the binding dirty; setViewModel or setVariable stores a
 * model and marks it dirty again. executeBindings then gives the model's commands to the three
 * category texts and the special-topics more link. The pager, the containers and the promotion
 * image are public for other code to fill.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.buy.homepage.BuyHomePageListViewModel;

/**
 * Binding of layout/recycler_header_buy_home_page: the advert pager (57), the three category entries, the special topics (56), the promotion (59) and the policy news (58).
 */
public class RecyclerHeaderBuyHomePageBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ViewPager vpBanner;
    public final LinearLayout llSpecial;
    public final ImageView ivPromo;
    public final LinearLayout llNews;
    public final LinearLayout llNewsTitle;
    private final TextView tvCategory1;
    private final TextView tvCategory2;
    private final TextView tvCategory3;
    private final TextView tvSpecialMore;
    private BuyHomePageListViewModel viewModel;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.vpBanner, 1);
        sViewsWithIds.put(R.id.llSpecial, 2);
        sViewsWithIds.put(R.id.ivPromo, 3);
        sViewsWithIds.put(R.id.llNews, 4);
        sViewsWithIds.put(R.id.llNewsTitle, 5);
        sViewsWithIds.put(R.id.tvCategory1, 6);
        sViewsWithIds.put(R.id.tvCategory2, 7);
        sViewsWithIds.put(R.id.tvCategory3, 8);
        sViewsWithIds.put(R.id.tvSpecialMore, 9);
    }

    public RecyclerHeaderBuyHomePageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private RecyclerHeaderBuyHomePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        vpBanner = (ViewPager) bindings[1];
        llSpecial = (LinearLayout) bindings[2];
        ivPromo = (ImageView) bindings[3];
        llNews = (LinearLayout) bindings[4];
        llNewsTitle = (LinearLayout) bindings[5];
        tvCategory1 = (TextView) bindings[6];
        tvCategory2 = (TextView) bindings[7];
        tvCategory3 = (TextView) bindings[8];
        tvSpecialMore = (TextView) bindings[9];
        // Tagging the root lets the binding be looked up from its view. invalidateAll then
        // schedules a first pass, which runs even with no model set and passes null commands.
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(BuyHomePageListViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 5 and 11 are both taken as the same view model. Any other id returns false so the
        // caller can offer it elsewhere, and a value of another type fails the cast.
        if (variableId != 5 && variableId != 11) {
            return false;
        }
        setViewModel((BuyHomePageListViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so there is no field to react to; a changed command on
        // the model shows only after setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared first and the model is read once into vm, so every command comes
        // from the same model; with vm null, all four views get null.
        dirty = false;
        BuyHomePageListViewModel vm = viewModel;
        ClickBindingAdapter.onClickCommand(tvCategory1, vm == null ? null : vm.firstSearchCommand, false);
        ClickBindingAdapter.onClickCommand(tvCategory2, vm == null ? null : vm.secondSearchCommand, false);
        ClickBindingAdapter.onClickCommand(tvCategory3, vm == null ? null : vm.thirdSearchCommand, false);
        ClickBindingAdapter.onClickCommand(tvSpecialMore, vm == null ? null : vm.specialListCommand, false);
    }
}
