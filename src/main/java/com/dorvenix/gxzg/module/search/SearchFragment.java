/*
 * Hosts a three-tab pager under one search box and relays keywords between the box,
 * SearchViewModel and the tab pages over EventBus. A keyword set on the view model's keyword event
 * is posted as a RefreshEvent tagged with the current tab index. Selecting another tab reposts
 * whatever is in the box with the new index. The fragment also subscribes to RefreshEvent itself
 * and hands each one to the view model, so events posted here come back to it. Arguments may
 * choose the starting tab and a keyword to search at once.
 */
package com.dorvenix.gxzg.module.search;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.model.RefreshEvent;
import com.dorvenix.gxzg.module.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CommonTablayoutBinding;
import unnamed.EventBusUtils;

public class SearchFragment extends BaseBindingFragment<CommonTablayoutBinding, SearchViewModel> {

    private InputMethodManager mImm;
    /**
     * Index of the selected tab; it is the position stamped on every RefreshEvent this fragment
     * posts.
     */
    private int currentPage;
    private SearchPagerAdapter searchAdapter;

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
        getToolBar().hideToolBar().setNavigationOnClickListener(v -> startActivity(MainActivity.class));

        searchAdapter = new SearchPagerAdapter(getChildFragmentManager(), getContext());
        binding.viewPager.setAdapter(searchAdapter);
        // All three tabs stay alive, so a tab switch reposts the keyword to a page that listens.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        if (getArguments() != null) {
            // A missing index reads as 0, the company tab. The index also selects the hint, and
            // any value outside 0 to 2 falls back to the company hint.
            currentPage = getArguments().getInt("KEY_SEARCH_INDEX");
            binding.viewPager.setCurrentItem(currentPage);
            fillEtHint(currentPage);
        }

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                fillEtHint(position);
                // The box text is reposted for the new tab; an empty box posts nothing because
                // search returns early.
                search(binding.searchEdit.getText().toString(), currentPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.searchEdit.requestFocus();
        mImm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        tryShowKeyBoard();
    }

    private void tryShowKeyBoard() {
        // Deferred with post so it runs after initData has finished. With a preset key the search
        // command runs instead, which sets the keyword and hides the keyboard, so the keyboard is
        // forced up only when no key was passed.
        binding.searchEdit.post(() -> {
            if (getArguments() != null) {
                String key = getArguments().getString("KEY_SEARCH_KEY", "");
                if (!TextUtils.isEmpty(key)) {
                    viewModel.searchCommand.execute(key);
                } else {
                    mImm.showSoftInput(binding.searchEdit, InputMethodManager.SHOW_FORCED);
                }
            } else {
                mImm.showSoftInput(binding.searchEdit, InputMethodManager.SHOW_FORCED);
            }

        });
    }

    private void fillEtHint(int position) {
        switch (position) {
            case 0:
                binding.searchEdit.setHint(R.string.txt_search_company);
                break;
            case 1:
                binding.searchEdit.setHint(R.string.txt_search_web);
                break;
            case 2:
                binding.searchEdit.setHint(R.string.txt_search_product);
                break;
            default:
                binding.searchEdit.setHint(R.string.txt_search_company);
                break;
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.common_tablayout;
    }

    @Override
    public int initVariableId() {
        return 11;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.keyword.observe(this, keyword -> {
            if (!TextUtils.isEmpty(keyword)) {
                // The posted key equals the view model's keyword, so when the event comes back
                // through onRefreshEvent the view model leaves keyword unchanged instead of firing
                // this observer again. The cursor is moved to the end of the new text. An empty
                // keyword only clears the box and posts nothing.
                search(keyword, currentPage);
                binding.searchEdit.setText(keyword);
                binding.searchEdit.setSelection(keyword.length());
            } else {
                binding.searchEdit.setText(keyword);
            }
        });
    }

    @Override
    public void removeViewObservable() {
        super.removeViewObservable();
        viewModel.keyword.removeObservers(this);
    }

    private void search(String keyword, int position) {
        if (!TextUtils.isEmpty(keyword)) {
            // Example: keyword "abc" on the web tab posts key "abc" with position 1.
            RefreshEvent event = new RefreshEvent();
            event.key = keyword;
            event.position = position;
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back opens MainActivity and closes this screen; returning true reports the press as
        // handled.
        startActivity(MainActivity.class);
        onFinish();
        return true;
    }

    @Override
    protected void registerEventBus() {
        super.registerEventBus();
        EventBusUtils.register(this);
    }

    @Override
    protected void removeEventBus() {
        super.removeEventBus();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        if (viewModel != null) {
            viewModel.onEvent(event);
        }
    }
}
