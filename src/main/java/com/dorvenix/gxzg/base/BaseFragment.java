/*
 * Base for data-bound dialog fragments. onCreateView inflates the subclass layout. onViewCreated
 * gets the view model from this dialog's ViewModelProvider, binds it and attaches it to the
 * lifecycle. It then runs the subclass hooks and calls loadData on every view creation, with no
 * visibility gate. onDestroyView removes the lifecycle observer and unbinds.
 */
package com.dorvenix.gxzg.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.trello.rxlifecycle3.components.support.RxDialogFragment;

import java.lang.reflect.ParameterizedType;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Dialog base with a bound layout and its own view model; the dialog itself is the view model's
 * page, and the view model's data loads once the dialog is set up.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxDialogFragment {
    protected V binding;
    protected VM viewModel;

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //noinspection unchecked
        Class<VM> modelClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        viewModel = ViewModelProviders.of(this).get(modelClass);
        binding.setVariable(initVariableId(), viewModel);
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(this);
        initData();
        initViewObservable();
        // Runs after initData and initViewObservable, so the page's observers are in place when
        // results arrive.
        viewModel.loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            getLifecycle().removeObserver(viewModel);
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}
