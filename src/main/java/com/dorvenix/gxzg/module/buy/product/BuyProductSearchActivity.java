/*
 * Product search screen showing the searched keyword, a dropdown of product types and a
 * BuyProductListFragment underneath. The keyword and a start position arrive as intent extras.
 * Once the view model publishes the type list, the entry at that position becomes the current
 * type, and if no list fragment was restored a new one is added with that type and keyword as
 * arguments. Picking another type closes the dropdown, updates the label and tells the existing
 * fragment to reload with the new type.
 */
package com.dorvenix.gxzg.module.buy.product;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseActivity;

import unnamed.BuyProductSearchBinding;
import unnamed.DialogUtils;

/**
 * @desc 产品搜索
 */
public class BuyProductSearchActivity
    extends BaseActivity<BuyProductSearchBinding, BuyProductSearchModel> {
  private BuyProductListFragment fragment;
  private String keyWord = "";
  private BuySearchSelectAdapter mSearchSelect;
  private int position;

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_buy_product_search;
  }

  @Override
  public int initVariableId() {
    return 11;
  }

  @Override
  public void initData() {
    super.initData();
    ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .statusBarColor(R.color.colorPrimaryDark)
        .statusBarDarkFont(true)
        .init();
    // Without the extra, keyWord keeps its initial value and the view model's keyword is not set
    // here.
    if (getIntent().getStringExtra("KEY_BUY_HOME_PAGE_KEY_WORD") != null) {
      keyWord = getIntent().getStringExtra("KEY_BUY_HOME_PAGE_KEY_WORD");
      viewModel.keyWord.setValue(keyWord);
      binding.tvKeyWord.setText(keyWord);
    }
    // Used as an index into the type list, so it must be 0 to 3 for the four default entries.
    // Without the extra, the first entry is chosen.
    position = getIntent().getIntExtra("KEY_BUY_HOME_PAGE_SEARCH_PRODUCT_POSITION", 0);
    getToolBar().hideToolBar();
    // Finds a list fragment the manager restored into the container. If there is none, one is
    // created once the type list arrives.
    fragment = (BuyProductListFragment) getSupportFragmentManager().findFragmentById(R.id.ftBuyProductList);
    mSearchSelect = new BuySearchSelectAdapter(getBaseContext(), viewModel);
    binding.rvSelect.setAdapter(mSearchSelect);
    binding.rvSelect.setLayoutManager(new LinearLayoutManager(getBaseContext()));
  }

  @Override
  public void initViewObservable() {
    super.initViewObservable();
    viewModel.dropdownOpen.observe(this, isOpen -> {
      if (isOpen) {
        binding.llDropdown.setVisibility(View.VISIBLE);
        binding.tvSelectType.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.ic_buy_select_blue_more_true), null);
      } else {
        binding.tvSelectType.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.ic_buy_select_blue_more), null);
        binding.llDropdown.setVisibility(View.GONE);
      }
    });
    viewModel.selectItems.observe(this, selectItems -> {
      mSearchSelect.resetItem(selectItems);
      mSearchSelect.setSelectType(selectItems.get(position).getType());
      binding.tvSelectType.setText(selectItems.get(position).getText());

      if (fragment == null) {
        fragment = new BuyProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_BUY_PRODUCT_DETAIL_TYPE", selectItems.get(position).getType());
        bundle.putString("KEY_BUY_HOME_PAGE_KEY_WORD", keyWord);
        fragment.setArguments(bundle);
        DialogUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.ftBuyProductList);
      }
    });
    viewModel.selectedItem.observe(this, searchSelect -> {
      viewModel.dropdownOpen.setValue(false);
      binding.tvSelectType.setText(searchSelect.getText());
      // Relies on fragment having been found above or created by the selectItems observer before a
      // type is picked.
      fragment.setType(searchSelect.getType());
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ImmersionBar.with(this).destroy();
  }
}
