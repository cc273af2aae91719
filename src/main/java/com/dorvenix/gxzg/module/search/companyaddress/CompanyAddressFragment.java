/*
 * Builds a company-address screen from the view model's company data, with child fragments for
 * official attestation, an end/share area, and two tabs (enterprise background, products and
 * business) that share one container. initData attaches the first two child fragments and two
 * adapters over one shared list. initViewObservable then creates or restores the tab pair and
 * listens to companyInfo, pushing each new entity into the binding, child fragments, adapters and
 * contact text views. Tab switches come from the view model's two tab booleans, and each switch
 * hides one fragment and shows the other. initFragment must run before any of these callbacks,
 * since they use the tab fragments it assigns.
 */
package com.dorvenix.gxzg.module.search.companyaddress;

import androidx.databinding.Observable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;
import com.dorvenix.gxzg.module.search.companyaddress.endshare.EndShareFragment;
import com.dorvenix.gxzg.module.search.companyaddress.enterprisebg.EnterPriseBgFragment;
import com.dorvenix.gxzg.module.search.companyaddress.official.OfficialFragment;
import com.dorvenix.gxzg.module.search.companyaddress.productbusiness.ProductBusinessFragment;
import com.dorvenix.gxzg.ui.dialog.more.MoreDialog;
import com.dorvenix.gxzg.ui.dialog.more.MoreDialogCallback;
import com.dorvenix.gxzg.ui.widget.NoUnderlineSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.CompanyAddressBinding;
import unnamed.DialogUtils;

public class CompanyAddressFragment extends BaseBindingFragment<CompanyAddressBinding, CompanyAddressViewModel> {

    private ArrayList<String> mMainBusiness;
    private MainBusinessAdapter mMainBusinessAdapter;
    private MainBusinessAdapter mMainBusinessAdapter2;

    private OfficialFragment officialFragment;
    private EndShareFragment endShareFragment;
    private EnterPriseBgFragment enterPriseBgFragment;
    private ProductBusinessFragment productBusinessFragment;
    private FragmentManager childFragmentManager;
    private FragmentTransaction fragmentTransaction;

    @Override
    public void initParam() {
        super.initParam();
        // Sets the inherited visibility flag, and registers for an options menu so that
        // onCreateOptionsMenu and onOptionsItemSelected are called.
        isVisibleToUser = true;
        setHasOptionsMenu(true);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_company_address;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initData() {
        super.initData();

        getToolBar().setTitle(R.string.title_company_address);

        //官方认证
        officialFragment = (OfficialFragment) getChildFragmentManager().findFragmentById(R.id.ftOfficial);
        // The fragment is looked up by its container first, so a recreated screen reuses the
        // restored child instead of adding a second one into ftOfficial.
        if (officialFragment == null) {
            officialFragment = new OfficialFragment();
            DialogUtils.addFragmentToActivity(getChildFragmentManager(), officialFragment, R.id.ftOfficial);
        }

        endShareFragment = (EndShareFragment) getChildFragmentManager().findFragmentById(R.id.llEnd);
        if (endShareFragment == null) {
            endShareFragment = new EndShareFragment();
            DialogUtils.addFragmentToActivity(getChildFragmentManager(), endShareFragment, R.id.llEnd);
        }

        // Both adapters wrap the same list instance, so one addAll followed by two notify calls
        // refreshes both flow layouts.
        mMainBusiness = new ArrayList<>();
        mMainBusinessAdapter = new MainBusinessAdapter(mMainBusiness);
        mMainBusinessAdapter2 = new MainBusinessAdapter(mMainBusiness);
        binding.flMainBusiness.setAdapter(mMainBusinessAdapter);
        binding.flMainBusiness2.setAdapter(mMainBusinessAdapter2);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_product_detail, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_more opens the dialog; any other item finishes the host activity.
        if (item.getItemId() == R.id.action_more) {
            MoreDialog moreDialog = new MoreDialog();
            Bundle bundle = new Bundle();
            // Search index 0 is passed to the dialog, while the view model's search() uses index 2
            // for the search screen.
            bundle.putInt("KEY_SEARCH_INDEX", 0);
            moreDialog.setArguments(bundle);
            DialogUtils.showDialog(this, moreDialog);
            // The dialog's three callbacks forward to the view model's scan, search and feedBack.
            moreDialog.setOnCallBack(new MoreDialogCallback() {
                @Override
                public void onScan() {
                    viewModel.scan();
                }

                @Override
                public void onSearch() {
                    viewModel.search();
                }

                @Override
                public void onFeedBack() {
                    viewModel.feedBack();
                }
            });
        } else {
            Objects.requireNonNull(getActivity()).finish();
        }
        // The superclass result is returned for both branches.
        return super.onOptionsItemSelected(item);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initViewObservable() {
        super.initViewObservable();

        // Runs first so enterPriseBgFragment and productBusinessFragment are assigned before the
        // callbacks below can use them.
        initFragment();

        //正文
        viewModel.companyInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.setData(viewModel.companyInfo.get());
                // The entity is dereferenced without a check, so companyInfo must only ever be set
                // to a non-null value.
                CompanyHeaderInfoEntity entity = viewModel.companyInfo.get();

                // The end/share fragment gets type 1, the address from the view model, the company
                // name, five empty strings and 0.
                endShareFragment.setData(1, viewModel.companyAddress, entity.getCompanyName(), "", "", "", "", "", 0);
                officialFragment.setData(entity.getAttestation());
                enterPriseBgFragment.setData(entity);
                productBusinessFragment.setData(entity);
                List<String> mainBusiness = entity.getMainBusiness();

                mMainBusiness.addAll(mainBusiness);
                mMainBusinessAdapter.notifyDataChanged();
                mMainBusinessAdapter2.notifyDataChanged();
                // Gives the tab guards a starting state: the product toggle only acts while
                // background is selected, and the background toggle only while product is
                // selected.
                binding.tvEnterpriseBg.setSelected(true);

                // An empty phone or email falls back to a placeholder string, so the text views
                // are never left blank.
                binding.tvPhone.setText(TextUtils.isEmpty(entity.getTelPhone()) ? getString(R.string.txt_phone_null) : entity.getTelPhone());
                binding.tvEmail.setText(TextUtils.isEmpty(entity.getEmail()) ? getString(R.string.txt_email_null) : entity.getEmail());

                // One no-underline span covers the whole text of phone, link and email, but only
                // where the text is already Spannable; plain strings are left as they are.
                NoUnderlineSpan span = new NoUnderlineSpan();
                if (binding.tvPhone.getText() instanceof Spannable) {
                    Spannable spannable = (Spannable) binding.tvPhone.getText();
                    spannable.setSpan(span, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if (binding.tvLink.getText() instanceof Spannable) {
                    Spannable spannable = (Spannable) binding.tvLink.getText();
                    spannable.setSpan(span, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if (binding.tvEmail.getText() instanceof Spannable) {
                    Spannable spannable = (Spannable) binding.tvEmail.getText();
                    spannable.setSpan(span, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        });

        //公司背景
        viewModel.tabState.enterPriseBgOpen.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The boolean's new value is ignored and the selected tab decides instead, so
                // tapping the tab that is already selected does nothing. Example: with background
                // selected, a background tap flips enterPriseBgOpen, but tvProductBusiness is not
                // selected, so the callback returns.
                if (!binding.tvProductBusiness.isSelected()) return;
                selectTabs(false, true);
                childFragmentManager.beginTransaction()
                        .hide(productBusinessFragment)
                        .show(enterPriseBgFragment)
                        .commit();
            }
        });
        //商品与商号
        viewModel.tabState.productBusinessOpen.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!binding.tvEnterpriseBg.isSelected()) return;
                // Creates the product fragment under the same tag initFragment uses, so later tag
                // lookups find it.
                if (productBusinessFragment == null) {
                    productBusinessFragment = new ProductBusinessFragment();
                    fragmentTransaction.add(R.id.flContainer, productBusinessFragment
                            , ProductBusinessFragment.class.getSimpleName());
                }
                selectTabs(true, false);
                // A fresh transaction is used for each switch, and hide/show keeps both fragments
                // alive with their state.
                childFragmentManager.beginTransaction()
                        .hide(enterPriseBgFragment)
                        .show(productBusinessFragment)
                        .commit();
            }
        });

    }

    /**
     * 切换两个标签的选中状态
     */
    private void selectTabs(boolean productSelected, boolean backgroundSelected) {
        // Callers pass opposite values so that exactly one tab stays selected.
        binding.tvProductBusiness.setSelected(productSelected);
        binding.tvEnterpriseBg.setSelected(backgroundSelected);
    }

    /**
     * 初始化公司背景及商品与商号碎片
     */
    private void initFragment() {
        // Both fragments share flContainer and are added once here; after a recreation the restored
        // pair is reused. After that the tab callbacks only hide and show them, through the cached
        // childFragmentManager.
        enterPriseBgFragment = (EnterPriseBgFragment) getChildFragmentManager().findFragmentByTag(EnterPriseBgFragment.class.getSimpleName());
        productBusinessFragment = (ProductBusinessFragment) getChildFragmentManager().findFragmentByTag(ProductBusinessFragment.class.getSimpleName());
        // The cached manager is what the tab callbacks use for their transactions.
        childFragmentManager = getChildFragmentManager();
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        // If either tag lookup fails, both fragments are made new and added to flContainer under
        // their class-name tags.
        if (enterPriseBgFragment == null || productBusinessFragment == null) {
            enterPriseBgFragment = new EnterPriseBgFragment();
            productBusinessFragment = new ProductBusinessFragment();
            fragmentTransaction.add(R.id.flContainer, enterPriseBgFragment, EnterPriseBgFragment.class.getSimpleName())
                    .add(R.id.flContainer, productBusinessFragment, ProductBusinessFragment.class.getSimpleName());
            fragmentTransaction.commit();
        }
        fragmentTransaction.hide(productBusinessFragment).show(enterPriseBgFragment);
    }
}
