/*
 * Search screen for products: it shows past searches as tags and recently browsed products as a
 * list. A keyword can come from the intent, from typing and searchCommand, or from a tapped tag;
 * it reaches the view model's onEvent, which saves it and opens the results screen. The view model
 * loads both histories and pushes them back through onResult and onBrowseHistory. The empty or
 * non-empty state of the search box switches the action icon between scan and clear, in step with
 * the view model's hintVisible flag.
 */
package com.dorvenix.gxzg.module.buy.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseActivity;
import com.dorvenix.gxzg.model.BuyHistorySearchEntity;
import com.dorvenix.gxzg.model.BuySearchEvent;
import com.dorvenix.gxzg.module.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityBuyHistorySearchBinding;
import unnamed.EventBusUtils;

public class BuyHistorySearchActivity extends BaseActivity<ActivityBuyHistorySearchBinding, BuyHistorySearchModel> {

    private BrowseHistoryAdapter mBrowseAdapter;
    private SearchHistoryAdapter mHistoryAdapter;
    /**
     * Backing list shared with the tag adapter. onResult replaces its contents, and tag clicks
     * index into it by position.
     */
    private ArrayList<BuyHistorySearchEntity> mSearchHistories;
    /**
     * Layout params of the search action icon, kept so that initMarginEnd can change only the end
     * margin.
     */
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_buy_history_search;
    }

    @Override
    public int initVariableId() {
        return 11;
    }

    @Override
    public void initData() {
        super.initData();
        EventBusUtils.register(this);
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimaryDark)
                .statusBarDarkFont(true)
                .init();
        getToolBar().hideToolBar();

        // A keyword passed in from the home page is shown in the search box at start.
        if (getIntent().getStringExtra("KEY_BUY_HOME_PAGE_KEY_WORD") != null) {
            String key = getIntent().getStringExtra("KEY_BUY_HOME_PAGE_KEY_WORD");
            binding.etSearch.setText(key);
        }

        layoutParams = (RelativeLayout.LayoutParams) binding.ivSearchAction.getLayoutParams();
        // Starts with a 20 dp end margin, which matches the empty-text state set by the text
        // watcher below.
        initMarginEnd(DensityUtil.dp2px(getBaseContext(), 20f));

        mSearchHistories = new ArrayList<>();
        mHistoryAdapter = new SearchHistoryAdapter(mSearchHistories);
        binding.flowSearchHistory.setAdapter(mHistoryAdapter);
        binding.flowSearchHistory.setOnTagClickListener((view, position, parent) -> {
            // Tapping a past search runs it again through the view model. A NullPointerException
            // during the lookup is printed and the tap is otherwise ignored.
            try {
                viewModel.onEvent(mSearchHistories.get(position).getKey());
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            return false;
        });

        mBrowseAdapter = new BrowseHistoryAdapter(getBaseContext());
        binding.rvBrowseHistory.setAdapter(mBrowseAdapter);
        binding.rvBrowseHistory.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // Browse rows report their position, and the view model uses it to index its own list of
        // entries, which is kept in the same order.
        mBrowseAdapter.setOnItemClickListener((position, id) -> viewModel.onClick(position));

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows the scan icon with a 20 dp margin and sets hintVisible to true,
                // so the view model's clear command starts scanning. Any text shows the close icon
                // with no margin, which turns the same command into a clear.
                if (TextUtils.isEmpty(s)) {
                    viewModel.hintVisible.setValue(true);
                    binding.ivSearchAction.setImageDrawable(ContextCompat.getDrawable(getBaseContext(),
                            R.drawable.ic_search_scan));
                    initMarginEnd(DensityUtil.dp2px(getBaseContext(), 20f));
                } else {
                    viewModel.hintVisible.setValue(false);
                    binding.ivSearchAction.setImageDrawable(ContextCompat.getDrawable(getBaseContext(),
                            R.drawable.ic_search_close));
                    initMarginEnd(0);
                }
            }
        });

        postShowKey();


    }

    private void initMarginEnd(int margin) {
        layoutParams.setMarginEnd(margin);
        // setLayoutParams is called again so that the changed margin takes effect.
        binding.ivSearchAction.setLayoutParams(layoutParams);
    }

    /**
     * Focuses the view and opens the soft keyboard for it, but only when the input method service
     * is available.
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles a keyword delivered to this running instance. A non-empty keyword is placed in
        // the box with the cursor at its end. An empty but non-null extra leaves the box unchanged
        // yet still reopens the keyboard.
        if (intent.getStringExtra("KEY_BUY_HOME_PAGE_KEY_WORD") != null) {
            final String keyword = intent.getStringExtra("KEY_BUY_HOME_PAGE_KEY_WORD");
            if (!TextUtils.isEmpty(keyword)) {
                binding.etSearch.setText(keyword);
                binding.etSearch.setSelection(keyword.length());
            }
            postShowKey();
        }
    }

    private void postShowKey() {
        // Runs after a 300 ms delay through the edit text's message queue, instead of calling
        // showKeyboard straight away.
        binding.etSearch.postDelayed(
                () -> showKeyboard(binding.etSearch),
                300L);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // searchCommand and the clear command feed this. A non-empty keyword is searched and
        // echoed in the box with the cursor at its end; an empty one only clears the box.
        viewModel.keywordLiveData.observe(this, keyword -> {
            if (!TextUtils.isEmpty(keyword)) {

                search(keyword);

                binding.etSearch.setText(keyword);
                binding.etSearch.setSelection(keyword.length());
            }else {
                binding.etSearch.setText(keyword);
            }
        });
    }


    private void search(String keyword) {
        if (!TextUtils.isEmpty(keyword))
            viewModel.onEvent(keyword);

    }


    /**
     * Called by the view model with the stored searches. An empty result only switches the tag
     * view and the empty view's visibility.
     */
    public void onResult(List<BuyHistorySearchEntity> entities) {
        if (!entities.isEmpty()) {
            binding.flowSearchHistory.setVisibility(View.VISIBLE);
            binding.searchHistoryEmpty.setVisibility(View.GONE);
            mSearchHistories.clear();
            mSearchHistories.addAll(entities);
            mHistoryAdapter.notifyDataChanged();
        } else {
            binding.searchHistoryEmpty.setVisibility(View.VISIBLE);
            binding.flowSearchHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the names of browsed products, and shows either the list or its empty view.
     */
    public void onBrowseHistory(List<String> entities) {
        if (!entities.isEmpty()) {
            binding.rvBrowseHistory.setVisibility(View.VISIBLE);
            binding.browseHistoryEmpty.setVisibility(View.GONE);
            mBrowseAdapter.resetItem(entities);
        } else {
            binding.rvBrowseHistory.setVisibility(View.GONE);
            binding.browseHistoryEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so that events stop once the screen is
        // destroyed.
        EventBusUtils.unregister(this);
        ImmersionBar.with(this).destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(BuySearchEvent event) {
        if (viewModel!= null)
            viewModel.loadBrowseHistory();
    }


    @Override
    public void onBackPressed() {
        // Back returns to the main screen and closes this one, rather than taking the default back
        // action.
        startActivity(MainActivity.class);
        finish();
    }
}
