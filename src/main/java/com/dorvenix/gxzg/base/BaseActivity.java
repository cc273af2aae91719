/*
 * Base for data-bound activities with a view model. onCreate first checks the app status: at -1 it
 * opens the Flutter main page and stops, and at any value other than 0 it stops too, leaving
 * binding and viewModel unset. Otherwise it creates the loading dialog and the view model, and
 * inflates the subclass layout into the shared activity_base layout with its toolbar. It then
 * binds the view model and links the view model's UI events to the dialog, navigation and finish.
 * Subclass hooks run in a fixed order; the first resume loads data once, and onDestroy unregisters
 * and unbinds. Pause and resume also report page analytics.
 */
package com.dorvenix.gxzg.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.barlibrary.ImmersionBar;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.flutter.FlutterNavigator;
import com.dorvenix.gxzg.ui.dialog.LoadingDialog;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.yan.inflaterauto.InflaterAuto;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ApStatusManager;
import unnamed.DialogUtils;
import unnamed.MessengerManager;
import unnamed.ToolBarUtils;

/**
 * describe：无单独功能相关扩展的Activity，直接继承使用
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity {
    //dataBinding
    protected V binding;
    //viewModel
    protected VM viewModel;
    /**
     * Created in initParam, which onCreate calls before anything can show or dismiss it.
     */
    private LoadingDialog loadingDialog;

    /**
     * 输入法管理器
     */
    protected InputMethodManager mImm;

    /**
     * 标题栏View
     */
    private View mToolbar;
    /**
     * 是否初始化过
     */
    private boolean hasInit;
    /**
     * 封装了标题栏一些操作的工具
     */
    private ToolBarUtils toolBarUtils;

    /**
     * 检查整体的App状态
     */
    private boolean checkAppStatus() {
        // Status -1 means the app is not yet set up, so protectApp launches Flutter; only 0 lets
        // this page build itself.
        int status = ApStatusManager.getInstance().getApStatus();
        //状态为-1时App尚未初始化
        if (status == -1) {
            protectApp();
            return false;
        }
        //App已经被Flutter初始化过
        return status == 0;
    }

    /**
     * 隐藏输入法
     */
    private void hideSoftInput() {
        // With no focused view there is no window token, so the keyboard is left alone.
        View v = getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (manager.isActive() && v != null) {
            manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 初始化根布局
     */
    private void initViewDataBinding(Bundle savedInstanceState) {
        //创建ViewModel
        viewModel = initViewModel();
        // With no view model from initViewModel, its class is read from the second type argument
        // of the direct superclass; for example, Foo extends BaseActivity<FooBinding,
        // FooViewModel> yields FooViewModel. A superclass that is not parameterized falls back to
        // BaseViewModel.
        if (viewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                //noinspection unchecked
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            //noinspection unchecked
            viewModel = (VM) createViewModel(this, modelClass);
        }
        //使用父类布局
        setContentView(R.layout.activity_base);
        // The subclass layout is inflated against base_content without attaching, so it gets that
        // parent's layout params, and is then added below the shared toolbar.
        RelativeLayout rootContentView = findViewById(R.id.base_content);
        mToolbar = findViewById(R.id.toolbar);
        //绑定到Activity
        View rootView = getLayoutInflater().inflate(initContentView(savedInstanceState), rootContentView, false);
        binding = DataBindingUtil.bind(rootView);
        rootContentView.addView(rootView);
        //关联ViewModel
        binding.setVariable(initVariableId(), viewModel);
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(viewModel);
        //注入RxLifecycle生命周期
        viewModel.injectLifecycleProvider(this);
    }

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    private void registerUIChangeLiveDataCallBack() {
        //加载对话框显示
        viewModel.getUC().getShowDialogEvent().observe(this, this::showDialog);

        //隐藏对话框
        viewModel.getUC().getDismissDialogEvent().observe(this, v -> dismissDialog());

        //跳入新页面
        viewModel.getUC().getStartActivityEvent().observe(this, params -> startActivity(
                (Class<?>) params.get(BaseViewModel.ParameterField.CLASS),
                (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE)));

        //跳入ContainerActivity
        viewModel.getUC().getStartContainerActivityEvent().observe(this, params -> startContainerActivity(
                (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME),
                (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE)));

        //关闭界面
        viewModel.getUC().getFinishEvent().observe(this, v -> finish());

        //返回上一层
        viewModel.getUC().getOnBackPressedEvent().observe(this, v -> onBackPressed());
    }

    /**
     * The title argument is ignored; the same loadingDialog instance is shown every time.
     */
    private void showDialog(String title) {
        DialogUtils.showDialog(getSupportFragmentManager(), loadingDialog);
    }

    private void dismissDialog() {
        // getDialog is null until the dialog fragment has built its dialog, so dismiss is called
        // only while it is actually showing.
        if (loadingDialog.getDialog() != null && loadingDialog.getDialog().isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Uses the same wrapping as the application, so views inflated by this activity are scaled
        // too.
        super.attachBaseContext(InflaterAuto.wrap(newBase));
    }

    /**
     * create ViewModel
     *
     * @param fragmentActivity activity
     * @param cls              ViewModel Class
     * @param <T>              ViewModel
     * @return viewModel
     */
    public <T extends ViewModel> T createViewModel(FragmentActivity fragmentActivity, Class<T> cls) {
        // Scoped to the activity, so the same instance comes back after a configuration change.
        return ViewModelProviders.of(fragmentActivity).get(cls);
    }

    @Override
    public void finish() {
        // Hides the keyboard while the focused view is still attached, before the activity goes.
        hideSoftInput();
        super.finish();
    }

    public ToolBarUtils getToolBar() {
        // Built lazily from mToolbar, which is set only in initViewDataBinding; before that step
        // the utility would get a null toolbar.
        if (toolBarUtils == null) {
            toolBarUtils = new ToolBarUtils(this, mToolbar);
        }
        return toolBarUtils;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI, so share flows started from any page receive their
        // results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化想要传出去的比如：dialog
     */
    public void initParam() {
        // An override that skips super leaves loadingDialog null, and the show and dismiss events
        // then have no dialog.
        loadingDialog = new LoadingDialog();
    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    public abstract int initVariableId();

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    public VM initViewModel() {
        // A non-null return skips the reflective lookup of the view model class.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a failed check setup stops here, so onResume, onDestroy and refreshLayout must cope
        // with a null viewModel.
        if (!checkAppStatus())
            return;
        // Order matters: the dialog must exist before events are observed, and the binding and
        // view model before initData and initViewObservable use them.
        mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //传入参数
        initParam();
        //私有的初始化Databinding和ViewModel方法
        initViewDataBinding(savedInstanceState);
        //私有的ViewModel与View的契约事件回调逻辑
        registerUIChangeLiveDataCallBack();
        //页面数据初始化方法
        initData();
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewObservable();
        //注册RxBus
        registerEventBus();
        // The view model joins RxBus only after all subclass hooks have run.
        viewModel.registerRxBus();
    }

    /**
     * 初始化数据
     */
    public void initData() {

    }

    /**
     * 初始化ViewObservable
     */
    public void initViewObservable() {

    }

    /**
     * 注册EventBus
     */
    protected void registerEventBus() {

    }

    /**
     * 移除EventBus
     */
    protected void removeEventBus() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        //解除Messenger注册
        MessengerManager.getDefault().unregister(viewModel);
        getLifecycle().removeObserver(viewModel);
        // Subclass cleanup runs only when setup completed; clearing viewModel makes refreshLayout
        // skip afterwards.
        if (viewModel != null) {
            viewModel.removeRxBus();
            removeViewObservable();
            removeEventBus();
            viewModel = null;
        }
        if (binding != null) {
            // binding stays null when setup stopped early, so unbind runs only for a built page.
            binding.unbind();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end is reported under the canonical class name, matching the onPageStart call in
        // onResume.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getClass().getCanonicalName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getClass().getCanonicalName());
        // Data loads once, on the first resume only; later resumes do not reload. A page stopped
        // by the status check has no view model.
        if (!hasInit && viewModel != null) {
            hasInit = true;
            viewModel.loadData();
        }
    }

    /**
     * 初始化沉浸状态栏
     */
    public void initStateBar() {
        // Not called by this class; subclasses call it for a white status bar with dark icons and
        // content kept clear of system bars.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    public void removeViewObservable() {

    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    /**
     * 内嵌了fragment的Activity
     *
     * @param fragmentNameStr ContainerActivity.fragment
     * @param bundle          ContainerActivity.getBundleExtra(ContainerActivity.bundle)
     */
    public void startContainerActivity(String fragmentNameStr, Bundle bundle) {
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtra(ContainerActivity.NAME_FRAGMENT, fragmentNameStr);
        // The bundle goes in as one nested extra under BUNDLE, which ContainerActivity reads with
        // getBundleExtra and hands to the fragment as arguments.
        if (bundle != null)
            intent.putExtra(ContainerActivity.BUNDLE, bundle);

        startActivity(intent);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // putExtras merges the bundle's entries into the intent's own extras, so the target reads
        // them directly.
        if (bundle != null)
            intent.putExtras(bundle);

        startActivity(intent);
    }

    public void startContainerActivity(String fragmentNameStr) {
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtra(ContainerActivity.NAME_FRAGMENT, fragmentNameStr);
        // No bundle is added, so the container's fragment is built with null arguments.
        startActivity(intent);
    }

    public void refreshLayout() {
        if (viewModel != null) {
            // Setting the same view model again makes the binding re-read its values; skipped once
            // the view model has been cleared.
            binding.setVariable(initVariableId(), viewModel);
        }
    }

    /**
     * 启动Flutter主页面，完成后更新App状态并关闭当前页面
     */
    protected void protectApp() {
        // When the Flutter router is ready, the status is set to 0 before this page finishes, so
        // activities created after that pass checkAppStatus.
        FlutterNavigator.startMainActivity(this,
                new FlutterNavigator.RouterReadyCallback() {
                    @Override
                    public void execute() {
                        ApStatusManager.getInstance().setApStatus(0);
                        BaseActivity.this.finish();
                    }
                }
        );
    }
}
