/*
 * Screen-level view model for the buyer home page. Its status flag starts at 10 and is switched to
 * 13 when an error is reported, and it also offers a command that does nothing.
 */
package com.dorvenix.gxzg.module.buy;

import android.app.Application;
import androidx.databinding.ObservableInt;
import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;

/**
 * @desc 采购商首页ViewModel
 */
public class BuyHomePageViewModel extends BaseViewModel {
  public final ObservableInt status = new ObservableInt(10);
  public BindingCommand noopCommand = new BindingCommand<>(() -> {
  });

  public BuyHomePageViewModel(@NonNull Application application) {
    super(application);
  }

  @Override public void onCreate() {
    super.onCreate();
  }

  @Override public void loadData() {
    super.loadData();
  }

  @Override public void showError(int statusCode, String msg) {
    super.showError(statusCode, msg);
    status.set(13);
  }

}
