/*
 * Supplies bindable commands that open the search screen on a chosen tab, or the mine screen, each
 * in a container activity.
 */
package com.dorvenix.gxzg.module.home;

import android.app.Application;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.module.mine.MineFragment;
import com.dorvenix.gxzg.module.search.SearchFragment;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;

public class HomePageViewModel extends BaseViewModel {
    public HomePageViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    /**
     * 搜索
     *
     * @param tab 指定搜索的TAB页
     */
    private void goSearch(int tab) {
        Bundle bundle = new Bundle();
        // The tab index reaches SearchFragment in the bundle under KEY_SEARCH_INDEX.
        bundle.putInt("KEY_SEARCH_INDEX", tab);
        startContainerActivity(SearchFragment.class.getCanonicalName(), bundle);
    }

    /**
     * The three search commands differ only in the tab they pass: 0, 1 or 2.
     */
    public final BindingCommand searchTab0Command = new BindingCommand(() -> {
        goSearch(0);
    });

    public final BindingCommand searchTab1Command = new BindingCommand(() -> {
        goSearch(1);
    });

    public final BindingCommand searchTab2Command = new BindingCommand(() -> {
        goSearch(2);
    });
    /**
     * 我的
     */
    public final BindingCommand mineCommand = new BindingCommand(() -> {
        // Opens the screen with no bundle.
        startContainerActivity(MineFragment.class.getCanonicalName());
    });
}
