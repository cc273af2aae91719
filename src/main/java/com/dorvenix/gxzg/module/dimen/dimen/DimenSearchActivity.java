/*
 * Search screen for one search type, with a results fragment in flContainer, a search box, a hot
 * key list and an ad banner. The fragment receives the activity's intent extras as its arguments,
 * so both read the same KEY_SEARCH_TYPE. The view model's title, keyword, hot key list and ad list
 * drive the toolbar, the search box state, the hot key rows and the banner. Tapping a hot key runs
 * the view model's search command with that key. Tapping a banner opens its URL in the web view
 * container.
 */
package com.dorvenix.gxzg.module.dimen.dimen;

import android.content.Context;
import androidx.databinding.Observable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseActivity;
import com.dorvenix.repository.model.AdEntity;
import com.dorvenix.gxzg.model.HotKeyEntity;
import com.dorvenix.gxzg.module.home.news.BannerAdapter;
import com.dorvenix.gxzg.module.webview.WebViewFragment;
import com.youth.banner.Transformer;

import java.util.List;

import unnamed.DimenSearchBinding;
import unnamed.DialogUtils;
import unnamed.ItemAdapter;

public class DimenSearchActivity extends BaseActivity<DimenSearchBinding, DimenSearchViewModel> implements ItemAdapter.OnItemClickListener {
    private InputMethodManager mImm;
    private HotKeyAdapter mAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dimen_search;
    }

    @Override
    public int initVariableId() {
        return 11;
    }

    @Override
    public void initData() {
        super.initData();
        initStateBar();
        BaseDimenFragment baseDimenFragment = (BaseDimenFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // When the activity is recreated, the fragment manager already holds the fragment, so a
        // second one is not added.
        if (baseDimenFragment == null) {
            baseDimenFragment = new BaseDimenFragment();
            Bundle arguments = getIntent().getExtras();
            baseDimenFragment.setArguments(arguments);
            DialogUtils.addFragmentToActivity(getSupportFragmentManager(), baseDimenFragment, R.id.flContainer);
        }

        binding.ivClear.setVisibility(View.GONE);
        binding.rvHotKey.setVisibility(View.VISIBLE);
        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus and the forced soft keyboard are posted on the search field with a 300 ms delay.
        binding.etSearch.postDelayed(() -> {
            binding.etSearch.requestFocus();
            mImm.showSoftInput(binding.etSearch, InputMethodManager.SHOW_FORCED);
        }, 300);
        mAdapter = new HotKeyAdapter(this);
        binding.rvHotKey.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.rvHotKey.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        //初始化广告
        binding.banner.setImageLoader(new BannerAdapter());
        // The banner plays by itself, changing every 5000 ms.
        binding.banner
                .setBannerStyle(1)
                .setIndicatorGravity(6)
                .isAutoPlay(true)
                .setDelayTime(5000)
                .setBannerAnimation(Transformer.Default);
        binding.banner.setOnBannerListener(position -> {
            // The banner position indexes the view model's current ad list, which is also the list
            // last given to setImages.
            List<AdEntity> urls = viewModel.advList.getValue();
            if (urls != null && !urls.isEmpty()) {
                String url = urls.get(position).getUrl();
                if (!TextUtils.isEmpty(url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_URL", url);
                    startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.title.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each title change rebuilds the toolbar, including the action text and the click
                // handler that calls pushDimen.
                getToolBar().setTitle(viewModel.title.get())
                        .hideLine().setActionTextColor(R.color.blue)
                        .setActionText(R.string.txt_action_push)
                        .setOnActionClickListener(view -> {
                            //推送
                            viewModel.pushDimen();
                        });
            }
        });

        viewModel.keyword.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // For a non-empty keyword, the clear button replaces the search icon and the
                // cursor moves to the end of the text.
                binding.etSearch.setText(viewModel.keyword.get());
                if (!TextUtils.isEmpty(viewModel.keyword.get())) {
                    binding.ivSearchIcon.setVisibility(View.GONE);
                    binding.ivClear.setVisibility(View.VISIBLE);
                    binding.etSearch.setSelection(viewModel.keyword.get().length());
                } else {
                    binding.ivSearchIcon.setVisibility(View.VISIBLE);
                    binding.ivClear.setVisibility(View.GONE);
                }
            }
        });

        viewModel.hotKeyList.observe(this, hotKeyEntities -> {
            if (hotKeyEntities != null) {
                // Null lists are skipped. Otherwise the adapter's rows are replaced by the new
                // list.
                mAdapter.resetItem(hotKeyEntities);
            }
        });

        viewModel.advList.observe(this, urls -> {
            if (urls != null) {
                binding.banner.setImages(urls);
                binding.banner.start();
            }
        });
    }

    @Override
    public void removeViewObservable() {
        super.removeViewObservable();
        viewModel.hotKeyList.removeObservers(this);
    }

    @Override
    public void finish() {
        // Hides the keyboard before the base finish runs.
        viewModel.hideSoftInput();
        super.finish();
    }

    @Override
    public void onItemClick(int position, long itemId) {
        HotKeyEntity item = mAdapter.getItem(position);
        // A null item at the tapped position is ignored.
        if (item != null) {
            viewModel.searchCommand.execute(item.name);
        }
    }
}
