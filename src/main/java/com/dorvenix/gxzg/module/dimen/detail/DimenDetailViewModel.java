/*
 * Holds the data for the detail screen of one search result. onCreate reads the search type and
 * item id from the launching intent and builds the repository. loadData then fetches the content
 * rows and data source. For type 7 or 3 it also fetches a second record that fills the certificate
 * number, main text and site name. openWebCommand opens the stored domain in the web view
 * container.
 */
package com.dorvenix.gxzg.module.dimen.detail;

import android.app.Application;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.DimenDetailEntity;
import com.dorvenix.gxzg.module.webview.WebViewFragment;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;
import unnamed.DimenRepository;
import unnamed.DimenRepositoryImpl;

public class DimenDetailViewModel extends BaseViewModel {

    /**
     * Stays at -1 until onCreate copies KEY_SEARCH_TYPE. The detail activity uses it as an index
     * into its title array.
     */
    public final ObservableInt searchType = new ObservableInt(-1);
    public final ObservableField<String> certNo = new ObservableField<>();
    public final ObservableField<String> siteName = new ObservableField<>();
    public final ObservableField<String> mainText = new ObservableField<>();
    public final ObservableField<String> domainUrl = new ObservableField<>();
    public final ObservableField<String> dataSources = new ObservableField<>();

    /**
     * Only the type 7 load sets this, from the first domain state entry: 0 gives false and any
     * other value gives true. A null or empty state list leaves it unchanged.
     */
    public final ObservableBoolean domainStateValid = new ObservableBoolean(false);
    public final ObservableInt drugStoreVisibility = new ObservableInt(View.GONE);
    public final ObservableInt extraVisibility = new ObservableInt(View.GONE);

    public final ObservableList<DimenDetailEntity.ContentEntity> contentList = new ObservableArrayList<>();

    private String detailId;
    private DimenRepository detailRepository;

    public DimenDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public final BindingCommand openWebCommand = new BindingCommand(() -> {
        String url = domainUrl.get();
        if (!TextUtils.isEmpty(url)) {
            if (url != null) {
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("KEY_URL", url);
            startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();

        Bundle extras = getActivity().getIntent().getExtras();
        assert extras != null;
        // A missing type gives -1 and a missing id gives an empty string.
        int type = getActivity().getIntent().getExtras().getInt("KEY_SEARCH_TYPE", -1);
        searchType.set(type);
        detailId = getActivity().getIntent().getExtras().getString("KEY_ID", "");

        // These are the only two types that show the extra block, matching the two extra fetches
        // in loadData.
        if (type == 7 || type == 3) {
            extraVisibility.set(View.VISIBLE);
        }
        detailRepository = new DimenRepositoryImpl(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        detailRepository.getDetail(searchType.get(), detailId,
                entity -> {
                    // The list is cleared before the rows are added, so a repeated load replaces
                    // the rows instead of duplicating them.
                    contentList.clear();
                    contentList.addAll(entity.data);
                    dataSources.set(entity.dataSources);
                });
        if (searchType.get() == 7) {
            detailRepository.getDrugStoreInfo(detailId, entity -> {
                // The same certificate format string serves type 7 and type 3: here it is filled
                // with the certificate number, and in the type 3 branch with the credit code.
                certNo.set(String.format(getString(R.string.txt_dimen_detail_sc_cer_no), entity.getCertNo()));
                mainText.set(getString(R.string.txt_dimen_detail_drugstore_web_main, entity.getCompanyName()));
                siteName.set(entity.getSiteName());
                // Only the first domain name is kept. A null or empty list leaves domainUrl as it
                // was.
                if (entity.getDomainName() != null && !entity.getDomainName().isEmpty()) {
                    domainUrl.set(entity.getDomainName().get(0));
                }
                if (entity.getDomainNameState() != null && entity.getDomainNameState().size() > 0) {
                    if (entity.getDomainNameState().get(0) == 0) {
                        domainStateValid.set(false);
                    } else {
                        domainStateValid.set(true);
                    }
                }
            });
            // Visibility is set as soon as the request starts, not in its callback. A type 3 load
            // sets it back to GONE.
            drugStoreVisibility.set(View.VISIBLE);
        }
        if (searchType.get() == 3) {
            detailRepository.getScInfo(detailId, entity -> {
                certNo.set(String.format(getString(R.string.txt_dimen_detail_sc_cer_no), entity.getCreditCode()));
                mainText.set(getString(R.string.txt_dimen_detail_sc_main, entity.getLegalPersonName()));
                siteName.set(entity.getEnterpriseName());
            });
            drugStoreVisibility.set(View.GONE);
        }
    }
}
