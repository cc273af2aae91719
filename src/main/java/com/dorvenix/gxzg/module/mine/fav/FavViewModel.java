/*
 * Holds two boolean view states that start false, commands that invert each one, a back command
 * that calls finish, and a command that does nothing.
 */
package com.dorvenix.gxzg.module.mine.fav;

import android.app.Application;
import androidx.databinding.ObservableBoolean;
import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;

public class FavViewModel extends BaseViewModel {
    /**
     * Both flags are package-private, so only bindings or code in this package can read them.
     */
    ObservableBoolean flagOne = new ObservableBoolean(false);
    ObservableBoolean flagTwo = new ObservableBoolean(false);
    public final BindingCommand backCommand = new BindingCommand<>(this::finish);
    public BindingCommand noopCommand = new BindingCommand<>(() -> {});
    public BindingCommand toggleFlagTwoCommand = new BindingCommand<>(() ->
            flagTwo.set(!flagTwo.get()));
    public BindingCommand toggleFlagOneCommand = new BindingCommand<>(() ->
            flagOne.set(!flagOne.get()));

    public FavViewModel(@NonNull Application application) {
        super(application);
    }
}
