/*
 * Empty view model for FavContentFragment; all of its behaviour comes from BaseViewModel, and it
 * keeps no state of its own.
 */
package com.dorvenix.gxzg.module.mine.fav;

import android.app.Application;
import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class FavContentViewModel extends BaseViewModel {

    public FavContentViewModel(@NonNull Application application) {
        super(application);
    }

}
