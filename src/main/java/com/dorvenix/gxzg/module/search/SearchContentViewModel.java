/*
 * Drives a search page. searchIndex (0 company, 1 website, 2 product) selects the repository and
 * behaviour in every switch. onCreate builds the repositories, and loadData then reads the
 * arguments once and loads both the keyword history and the browse history into contentFragment.
 * Browse entities are kept in header lists that parallel the displayed strings, so onClick can map
 * a tapped row back to its entity. Clear commands ask for confirmation, delete the data, then
 * reload the list. RefreshEvents reset the page or save new keywords.
 */
package com.dorvenix.gxzg.module.search;

import android.app.Application;
import androidx.databinding.ObservableBoolean;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;
import com.dorvenix.repository.model.ProductEntity;
import com.dorvenix.gxzg.model.RefreshEvent;
import com.dorvenix.gxzg.model.WebSiteEntity;
import com.dorvenix.gxzg.module.search.companyaddress.CompanyAddressFragment;
import com.dorvenix.gxzg.module.webview.WebViewX5Fragment;
import com.dorvenix.gxzg.ui.dialog.MessageDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BarCodeTypeUtils;
import unnamed.BindingCommand;
import unnamed.CompanyHistoryRepository;
import unnamed.CompanyHistoryRepositoryImpl;
import unnamed.DialogUtils;
import unnamed.PriceHelper;
import unnamed.ProductRepository;
import unnamed.ProductRepositoryImpl;
import unnamed.SearchHistoryRepository;
import unnamed.SearchHistoryRepositoryImpl;
import unnamed.WebsiteHistoryRepository;
import unnamed.WebsiteHistoryRepositoryImpl;

public class SearchContentViewModel extends BaseViewModel {

    /**
     * False after an empty-keyword reset. True once a new keyword for this page has been saved.
     */
    public final ObservableBoolean historyVisible = new ObservableBoolean(false);
    public BindingCommand clearSearchCommand;
    public BindingCommand clearBrowseCommand;
    private SearchHistoryRepository searchHistoryRepository;
    private CompanyHistoryRepository companyHistoryRepository;
    private WebsiteHistoryRepository websiteHistoryRepository;
    private ProductRepository productHistoryRepository;
    private int searchIndex;
    /**
     * Callback target for both loads, set on the first loadData that has a fragment.
     */
    private SearchContentFragment contentFragment;
    /**
     * Last saved or reset keyword, so sending the same keyword twice saves it only once.
     */
    private String lastKeyword;
    /**
     * Ensures the arguments are read only once. Later loadData calls reuse searchIndex and
     * contentFragment.
     */
    private boolean argsLoaded;

    /**
     * Refilled in display order by loadBrowseHistory, so position i in the shown list is entity i
     * here.
     */
    private List<CompanyHeaderInfoEntity> companyHeaders = new ArrayList<>();
    private List<ProductEntity> productHeaders = new ArrayList<>();
    private List<WebSiteEntity> websiteHeaders = new ArrayList<>();

    public SearchContentViewModel(@NonNull Application application) {
        super(application);

        // The repository fields are read when the lambda runs, after onCreate has built them, not
        // when the constructor runs.
        clearSearchCommand = new BindingCommand<>(() -> {
            MessageDialog messageDialog = new MessageDialog();
            messageDialog.setContent(getString(R.string.txt_dialog_delete_search_confirm))
                    .setOnPositiveListener(v -> searchHistoryRepository.deleteAll(searchIndex, () -> loadSearchHistory()));
            DialogUtils.showDialog(getLifecycleProvider(), messageDialog);
        });

        clearBrowseCommand = new BindingCommand<>(() -> {
            MessageDialog messageDialog = new MessageDialog();
            messageDialog.setContent(getString(R.string.txt_dialog_delete_browse_confirm)).setOnPositiveListener(v -> {
                // No default branch, so an index outside 0 to 2 deletes nothing.
                switch (searchIndex) {
                    case 0: // 企业
                        companyHistoryRepository.deleteAll(() -> loadBrowseHistory());
                        break;
                    case 1: // 网站
                        websiteHistoryRepository.deleteAll(() -> loadBrowseHistory());
                        break;
                    case 2: // 产品
                        productHistoryRepository.deleteAll(() -> loadBrowseHistory());
                        break;
                }
            });
            DialogUtils.showDialog(getLifecycleProvider(), messageDialog);
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        searchHistoryRepository = new SearchHistoryRepositoryImpl(this);
        companyHistoryRepository = new CompanyHistoryRepositoryImpl(this);
        // The product repository is used here for browse history (getHistory and deleteAll).
        productHistoryRepository = new ProductRepositoryImpl(this);
        websiteHistoryRepository = new WebsiteHistoryRepositoryImpl(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Arguments are read on the first call where getFragment() is non-null.
        if (getFragment() != null) {
            if (!argsLoaded) {
                // The cast assumes the provider is a SearchContentFragment.
                contentFragment = (SearchContentFragment) getLifecycleProvider();
                Bundle bundle = getFragment().getArguments();
                assert bundle != null;
                searchIndex = bundle.getInt("KEY_SEARCH_INDEX", 0);
                argsLoaded = true;
            }
        }

        // Both loads call back into contentFragment.
        loadSearchHistory();
        loadBrowseHistory();
    }

    private void loadSearchHistory() {
        // Passing searchIndex keeps each search type's keyword history separate.
        searchHistoryRepository.getData(searchIndex, list -> contentFragment.onResult(searchIndex, list));
    }

    private void loadBrowseHistory() {
        // An index outside 0 to 2 loads no browse history.
        switch (searchIndex) {
            case 0: // 企业
                companyHistoryRepository.getHistory(list -> {
                    // The entities are replaced before the names are sent, which keeps them
                    // aligned with the rows the fragment shows.
                    companyHeaders.clear();
                    companyHeaders.addAll(list);
                    // fromIterable, map and toList turn the entities into one list of names in the
                    // same order. For example, two entities give a two-name list, which goes to
                    // onBrowseHistory.
                    Observable.fromIterable(list)
                            .map(CompanyHeaderInfoEntity::getCompanyName)
                            .toList()
                            .subscribe(value -> contentFragment.onBrowseHistory(value));
                });
                break;
            case 1: // 网站
                websiteHistoryRepository.getHistory(list -> {
                    websiteHeaders.clear();
                    websiteHeaders.addAll(list);
                    Observable.fromIterable(list)
                            .map(entity -> entity.getName() + " " + entity.getOfficialUrl())
                            .toList()
                            .subscribe(value -> contentFragment.onBrowseHistory(value));
                });
                break;
            case 2: // 产品
                productHistoryRepository.getHistory(list -> {
                    productHeaders.clear();
                    productHeaders.addAll(list);
                    Observable.fromIterable(list)
                            .map(ProductEntity::getProductName)
                            .toList()
                            .subscribe(value -> contentFragment.onBrowseHistory(value));
                });
                break;
        }
    }

    public void onClick(int position) {
        switch (searchIndex) {
            case 0: // 企业
                Bundle args = new Bundle();
                // Both ids are passed as strings; a missing hash stays null rather than "null".
                args.putString("KEY_COMPANY_ADDRESS", String.valueOf(companyHeaders.get(position).getInfoId()));
                args.putString("KEY_HASH_VALUE", companyHeaders.get(position).getHashValue());
                startContainerActivity(CompanyAddressFragment.class.getName(), args);
                break;
            case 1: // 网站
                WebSiteEntity entity = websiteHeaders.get(position);
                // A website without a company id does nothing when tapped.
                if (!TextUtils.isEmpty(entity.getCompanyId())) {
                    String url = "https://m.portal.example/"
                            + "detail/web?officialUrl="
                            + Uri.encode(entity.getOfficialUrl())
                            + "&companyId="
                            + entity.getCompanyId()
                            + "&app=1";
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_URL", url);
                    bundle.putBoolean("KEY_HAS_MENU", true);
                    startContainerActivity(WebViewX5Fragment.class.getCanonicalName(), bundle);
                }
                break;
            case 2: // 产品
                ProductEntity productEntity = productHeaders.get(position);
                getProductDetail(productEntity);
                break;
        }
    }

    private void getProductDetail(ProductEntity productEntity) {
        // The barcode type is worked out from the barcode itself before opening the detail.
        PriceHelper.getInstance().goDetail(this, productEntity.getProductId(), productEntity.getBarCode(), BarCodeTypeUtils.getBarCodeType(productEntity.getBarCode()));
    }

    public void onEvent(RefreshEvent refreshEvent) {
        Log.d("SearchContentFragment", "onEvent() called with: refreshEvent = [" + refreshEvent.key + "]");
        // An empty key resets the page: lastKeyword takes the empty value, the history is hidden,
        // and both lists reload.
        if (TextUtils.isEmpty(refreshEvent.key)) {
            lastKeyword = refreshEvent.key;
            historyVisible.set(false);
            loadData();
        }

        // A non-empty key is handled only if it differs from the last one. For example, with
        // searchIndex 1, an event with position 2 and key "tea" is ignored. With position 1 it is
        // saved and lastKeyword becomes "tea", so a second "tea" is skipped.
        if (!TextUtils.isEmpty(refreshEvent.key)
                && !refreshEvent.key.equals(lastKeyword)) {

            if (refreshEvent.position == searchIndex) {
                // Skips the save if the event arrives before onCreate has built the repository.
                // lastKeyword and the visibility are still updated.
                if (searchHistoryRepository != null) {
                    searchHistoryRepository.save(refreshEvent.position, refreshEvent.key);
                }
                lastKeyword = refreshEvent.key;
                historyVisible.set(true);
            }
        }
    }
}
