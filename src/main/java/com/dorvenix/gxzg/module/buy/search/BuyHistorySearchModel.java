/*
 * View model of the product search screen. It loads search and browse history from two
 * repositories and pushes the results straight into the activity it captures in onCreate. Keywords
 * from the commands or the activity go through onEvent, which saves each non-empty one and opens
 * the result screen. The clear button either scans or clears, depending on hintVisible, which the
 * activity keeps in step with the search box. Both delete commands confirm in a dialog, delete,
 * then reload the matching list.
 */
package com.dorvenix.gxzg.module.buy.search;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.BuyProductHeaderDetailEntity;
import com.dorvenix.gxzg.module.buy.product.BuyProductSearchActivity;
import com.dorvenix.gxzg.module.buy.product.detail.BuyProductDetailActivity;
import com.dorvenix.gxzg.module.capture.CaptureFragment;
import com.dorvenix.gxzg.module.main.MainActivity;
import com.dorvenix.gxzg.ui.dialog.MessageDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;
import unnamed.BuyProductRepository;
import unnamed.BuyProductRepositoryImpl;
import unnamed.DialogUtils;
import unnamed.PermissionHelper;
import unnamed.SearchHistoryRepository;
import unnamed.SearchHistoryRepositoryImpl;
import unnamed.SingleLiveEvent;

public class BuyHistorySearchModel extends BaseViewModel {

    @SuppressLint("StaticFieldLeak")
    private BuyHistorySearchActivity activity;
    private String lastKeyword;
    /**
     * Full browse entries, in the same order as the names shown, so a row position maps straight
     * to its entry.
     */
    private List<BuyProductHeaderDetailEntity> browseHistory = new ArrayList<>();

    public final SingleLiveEvent<String> keywordLiveData = new SingleLiveEvent<>();

    /**
     * Starts as true to match the empty search box.
     */
    public final SingleLiveEvent<Boolean> hintVisible = new SingleLiveEvent<>(true);

    public BindingCommand backCommand = new BindingCommand(() -> {
        // The keyboard is hidden before leaving for the main screen, and this screen is then
        // finished.
        hideKeyboard();
        startActivity(MainActivity.class);
        getActivity().finish();
    });

    public BindingCommand<String> searchCommand = new BindingCommand<>(keyword -> {
        // Publishes the typed keyword; the activity's observer runs the search.
        keywordLiveData.setValue(keyword);
        hideSoftInput();

    });

    public BindingCommand clearCommand = new BindingCommand(() -> {
        // hintVisible is true while the box is empty, so one button scans when the box is empty
        // and clears otherwise. Clearing empties the box and reloads search history without
        // opening a search.
        if (hintVisible.getValue()) {
            scan();
        } else {
            keywordLiveData.setValue("");
            onEvent("");
        }
    });

    public BindingCommand deleteSearchCommand = new BindingCommand(() -> {
        MessageDialog dialog = new MessageDialog()
                .setContent(getString(R.string.txt_dialog_delete_search_confirm))
                .setOnPositiveListener(v -> {
                    // After the user confirms, all stored searches are deleted, and the list is
                    // reloaded once the delete calls back.
                    this.searchHistoryModel.deleteProductAll(this::loadSearchHistory);
                });
        DialogUtils.showDialog(getLifecycleProvider(), dialog);

    });

    public BindingCommand deleteBrowseCommand = new BindingCommand(()->{
        MessageDialog dialog = new MessageDialog()
                .setContent(getString(R.string.txt_dialog_delete_browse_confirm))
                .setOnPositiveListener(v -> {
                    // After the user confirms, all browse entries are deleted, and the list is
                    // reloaded once the delete calls back.
                    this.browseHistoryModel.deleteAll(this::loadBrowseHistory);
                });
        DialogUtils.showDialog(getLifecycleProvider(), dialog);

    });

    private SearchHistoryRepository searchHistoryModel;
    private BuyProductRepository browseHistoryModel;

    public BuyHistorySearchModel(@NonNull Application application) {
        super(application);
        searchHistoryModel = new SearchHistoryRepositoryImpl(this);
        browseHistoryModel = new BuyProductRepositoryImpl(this);
    }

    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null)
                manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void hideSoftInput() {
        // Acts only when the lifecycle provider is a Fragment; otherwise the keyboard is left as
        // it is.
        if (getLifecycleProvider() instanceof Fragment) {
            View view = Objects.requireNonNull(((Fragment) getLifecycleProvider()).getActivity()).getCurrentFocus();
            InputMethodManager manager = (InputMethodManager) Objects.requireNonNull(((Fragment) getLifecycleProvider()).getContext())
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager.isActive() && view != null)
                manager.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void scan() {
        // Camera and external-storage permissions are requested together. When they are granted
        // the capture screen opens; otherwise a dialog reports the denial.
        PermissionHelper.request(getActivity(), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGrant() {
                startContainerActivity(CaptureFragment.class.getName());
            }

            @Override
            public void onDenied() {
                MessageDialog dialog = new MessageDialog();
                dialog.setContent(getString(R.string.txt_dialog_permission_denied));
                DialogUtils.showDialog(getLifecycleProvider(), dialog);
            }
        }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * Opens the product detail for the browse entry at this position, passing its info id and
     * type.
     */
    public void onClick(int position) {
        Bundle data = new Bundle();
        data.putString("KEY_BUY_PRODUCT_DETAIL_ID", browseHistory.get(position).getInfoId());
        data.putInt("KEY_BUY_PRODUCT_DETAIL_TYPE", browseHistory.get(position).getType());

        startActivity(BuyProductDetailActivity.class, data);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        activity = (BuyHistorySearchActivity) getActivity();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Both lists are requested at start, and each fills its own view when its callback
        // arrives.
        loadSearchHistory();
        loadBrowseHistory();
    }

    private void loadSearchHistory() {

        searchHistoryModel.getProductData(data -> {
            activity.onResult(data);
        });

    }

    public void loadBrowseHistory() {

        //init browse history
        browseHistoryModel.getHistory(data -> {
            browseHistory.clear();
            browseHistory.addAll(data);
            // Only product names go to the activity. RxJava maps each entry to its name and
            // collects them into one list, which is emitted once.
            Observable.fromIterable(data)
                    .map(BuyProductHeaderDetailEntity::getProductName)
                    .toList()
                    .subscribe(list -> {
                        activity.onBrowseHistory(list);
                    });
        });
    }


    /**
     * A non-empty keyword is saved to search history and opens the product search screen with it.
     * An empty one opens nothing. In either case the search history list is reloaded afterwards.
     */
    public void onEvent(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            lastKeyword = keyword;
        }

        if (!TextUtils.isEmpty(keyword) && !keyword.equals(lastKeyword)) {
            if (null != searchHistoryModel) {
                searchHistoryModel.saveProduct(keyword);
                Bundle data = new Bundle();
                data.putString("KEY_BUY_HOME_PAGE_KEY_WORD", keyword);
                startActivity(BuyProductSearchActivity.class, data);
            }
        }
        loadSearchHistory();
    }
}
