/*
 * Tab-screen view model that adds nothing to its base class beyond forwarding the Application to
 * it.
 */
package com.dorvenix.gxzg.base.tab;

import android.app.Application;
import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class BaseTabViewModel extends BaseViewModel {
	public BaseTabViewModel(@NonNull Application application) {
		super(application);
	}
}
