/*
 * Inflates the layout named by getDLayoutId through data binding in onCreateView, keeps it in
 * binding, and calls initViews from onViewCreated. Subclasses therefore keep their settings in
 * fields set before showing, and apply them to binding in initViews.
 */
package com.dorvenix.gxzg.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog base with a bound layout (getDLayoutId) and no view model; subclasses set up their views
 * in initViews.
 */
public abstract class BaseDialog<B extends ViewDataBinding> extends DialogFragment {
    /**
     * Null until onCreateView runs.
     */
    protected B binding;

    public abstract int getDLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getDLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so binding is always set inside initViews.
        initViews();
    }

    protected void initViews() {
    }

    protected View findView(int id) {
        // Searches only within the inflated root and needs binding to be set.
        return binding.getRoot().findViewById(id);
    }
}
