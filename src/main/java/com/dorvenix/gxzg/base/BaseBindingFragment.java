/*
 * Base for data-bound fragment pages built on RxFragment. onCreateView inflates the subclass
 * layout. onViewCreated then creates or looks up the view model, sets it as the binding variable
 * and attaches it to the lifecycle. It also wires the view model's UI events (loading dialog, page
 * starts, finish, back) to this fragment before the subclass hooks run. onResume and
 * setUserVisibleHint share the isVisibleToUser and hasLoaded flags, so loadData runs at most once
 * per fragment instance, from whichever of the two comes last. onDestroyView undoes the
 * registrations and unbinds the layout.
 */
package com.dorvenix.gxzg.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.dorvenix.gxzg.ui.dialog.LoadingDialog;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.DialogUtils;
import unnamed.ToolBarUtils;

/**
 * Fragment base of the native pages: binds the layout, creates the view model, relays the view
 * model's UI events and loads the data once, the first time the page is resumed while visible.
 */
public abstract class BaseBindingFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment {
    /**
     * Set in onCreateView; null before it, and unbound in onDestroyView.
     */
    protected V binding;
    /**
     * Null until onViewCreated, so the callbacks that can run earlier (onResume,
     * setUserVisibleHint, onDestroyView) check it first.
     */
    public VM viewModel;
    /**
     * Lazy-load gate: data loads on the first resume while this is true.
     */
    protected boolean isVisibleToUser;
    /**
     * Set when data loads and never cleared, so a view rebuilt after onDestroyView does not load
     * again.
     */
    private boolean hasLoaded;
    /**
     * Created on the first show event and reused for every later one, across view recreations.
     */
    private LoadingDialog loadingDialog;

    /**
     * Returns the layout resource to inflate; the arguments are those onCreateView received.
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * Binding variable id the view model is assigned to; if the layout has no such variable,
     * setVariable sets nothing.
     */
    public abstract int initVariableId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParam runs before any view or view model exists, so binding and viewModel are still
        // null there.
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A model from the subclass wins; otherwise the type found by viewModelClass comes from
        // this fragment's ViewModelProvider and lives as long as the fragment's ViewModelStore.
        viewModel = initViewModel();
        if (viewModel == null) {
            //noinspection unchecked
            viewModel = (VM) ViewModelProviders.of(this).get(viewModelClass());
        }
        binding.setVariable(initVariableId(), viewModel);
        // Paired with removeObserver in onDestroyView, so each view creation adds exactly one
        // observer.
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(this);
        // UI events are hooked up before initData and initViewObservable, so anything those raise
        // through the view model reaches this fragment.
        registerUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
        registerEventBus();
        viewModel.registerRxBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Case where the visible hint came before resume: loading waits for this resume.
        if (isVisibleToUser && !hasLoaded && viewModel != null) {
            hasLoaded = true;
            viewModel.loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Case where the hint comes after resume; isResumed keeps a hint given to a page that is
        // not resumed from loading until its onResume.
        if (isVisibleToUser && !hasLoaded && viewModel != null && isResumed()) {
            hasLoaded = true;
            viewModel.loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null view model means onViewCreated never ran, so there are no hooks to undo.
        if (viewModel != null) {
            removeViewObservable();
            removeEventBus();
            viewModel.removeRxBus();
            getLifecycle().removeObserver(viewModel);
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * The view model class: the first type argument, up the class chain, that is a BaseViewModel.
     */
    private Class<? extends BaseViewModel> viewModelClass() {
        // Example: for Home extends BaseBindingFragment<HomeBinding, HomeVM>, HomeBinding is
        // skipped and HomeVM returned. For a plain subclass of Home, the generic superclass is not
        // parameterized, so the loop moves up to Home. Type variables are not Class instances and
        // are skipped.
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) arg)) {
                        //noinspection unchecked
                        return (Class<? extends BaseViewModel>) arg;
                    }
                }
            }
        }
        // Reached when no concrete view model type argument exists anywhere up the chain; the page
        // then gets a plain BaseViewModel.
        return BaseViewModel.class;
    }

    private void registerUIChangeLiveDataCallBack() {
        // Observers are tied to the view lifecycle owner, so they are dropped when the view is
        // destroyed and added again by the next onViewCreated.
        viewModel.getUC().getShowDialogEvent().observe(getViewLifecycleOwner(), title -> {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog();
            }
            // Every show event shows the same dialog instance through the child fragment manager.
            DialogUtils.showDialog(getChildFragmentManager(), loadingDialog);
        });
        viewModel.getUC().getDismissDialogEvent().observe(getViewLifecycleOwner(), v -> {
            // Dismisses only while the dialog is actually showing; a dismiss before the first show
            // or a repeated one does nothing.
            if (loadingDialog != null && loadingDialog.getDialog() != null && loadingDialog.getDialog().isShowing()) {
                loadingDialog.dismiss();
            }
        });
        // The event carries a map keyed by ParameterField whose values are cast as is, so a value
        // of the wrong type fails here with a ClassCastException.
        viewModel.getUC().getStartActivityEvent().observe(getViewLifecycleOwner(), params -> startActivity(
                (Class<?>) params.get(BaseViewModel.ParameterField.CLASS),
                (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE)));
        viewModel.getUC().getStartContainerActivityEvent().observe(getViewLifecycleOwner(), params -> startContainerActivity(
                (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME),
                (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE)));
        viewModel.getUC().getFinishEvent().observe(getViewLifecycleOwner(), v -> onFinish());
        viewModel.getUC().getOnBackPressedEvent().observe(getViewLifecycleOwner(), v -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });
    }

    /**
     * Override to supply the view model; returning null makes onViewCreated find the type by
     * reflection.
     */
    public VM initViewModel() {
        return null;
    }

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void removeViewObservable() {
    }

    protected void registerEventBus() {
    }

    protected void removeEventBus() {
    }

    /**
     * Back pressed in the host ContainerActivity: true when the page handled it.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The title bar of the host activity, or null when the host is not a BaseActivity.
     */
    public ToolBarUtils getToolBar() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseActivity ? ((BaseActivity) activity).getToolBar() : null;
    }

    /**
     * Default reaction to the view model's finish event; does nothing once the fragment is
     * detached.
     */
    public void onFinish() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * The bundle entries are merged into the intent's own extras; a null bundle adds nothing.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    /**
     * The target fragment is named by its canonical class name, and the bundle travels nested
     * under ContainerActivity.BUNDLE rather than merged.
     */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        intent.putExtra(ContainerActivity.NAME_FRAGMENT, canonicalName);
        if (bundle != null) {
            intent.putExtra(ContainerActivity.BUNDLE, bundle);
        }
        startActivity(intent);
    }
}
