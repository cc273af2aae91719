/*
 * Loads one category of company detail records, turns them into grid entries and routes taps to a
 * web page. The data comes from the repository's companyDetailMultiInfoList call, keyed by a
 * company id and a type from 1 to 4. setData starts the load for the embedded list, and loadData
 * starts it from the fragment arguments. Each reply becomes a fixed, ordered list of entries
 * passed to handleLoadResult, and its update time is published through updateTime for the fragment
 * to show.
 */
package com.dorvenix.gxzg.module.search.companyaddress.enterprisebg.enterpriselist;

import android.app.Application;
import androidx.databinding.ObservableField;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.gxzg.model.EnterPriseListEntity;
import com.dorvenix.gxzg.module.webview.WebViewAttestationFragment;
import com.dorvenix.gxzg.module.webview.WebViewFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.CompanyHistoryRepositoryImpl;
import unnamed.CompanyHistoryRepository;

public class EnterPriseListViewModel extends BaseRecyclerViewModel<EnterPriseListEntity> {

    private CompanyHistoryRepository repository;
    /**
     * This field and enterPriseType are set only by loadData from the arguments, and setData
     * leaves both unchanged, so doStart sees real values only for lists created by the pager.
     */
    private String companyAddress;
    private int enterPriseType;

    /**
     * The fragment observes this field, which is set after each reply's list has been handed over.
     */
    public ObservableField<String> updateTime = new ObservableField<>();

    public EnterPriseListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        repository = new CompanyHistoryRepositoryImpl(this);
    }

    @Override
    public void showError(int errorCode, String msg) {
        super.showError(errorCode, msg);
        loadStatus.set(13);
    }

    /**
     * Starts a load without touching the stored fields, so later taps still go by the values
     * loadData read, or by the defaults if loadData never read any.
     */
    public void setData(String id, int type) {
        initCompany(id, type);
    }

    /**
     * Left empty, so a load-more request adds nothing.
     */
    @Override
    public void loadData(boolean isLoadMore) {
    }

    @Override
    public void loadData() {
        // The pager pages supply these arguments: the company's info id as a string and type 2, 3
        // or 4. The embedded list is created without arguments, so nothing loads here for it and
        // setData drives it instead.
        Bundle arguments = getFragment().getArguments();
        if (arguments != null) {
            companyAddress = arguments.getString("KEY_COMPANY_ADDRESS");
            enterPriseType = arguments.getInt("KEY_ENTER_PRISE_TYPE");
            initCompany(companyAddress, enterPriseType);
        }
    }

    private void initCompany(String companyId, int type) {
        repository.companyDetailMultiInfoList(companyId, type, companyDetailMultiInfoListEntity -> {
            List<EnterPriseListEntity> list = new ArrayList<>();
            // Type 1 yields 4 entries, type 2 yields 9, and types 3 and 4 yield 5 each. Any other
            // type still passes an empty list to handleLoadResult. List order is grid order, and doStart's
            // pos refers to these indices.
            switch (type) {
                //基础工商信息
                case 1:
                    // 1、股东信息
                    list.add(0, companyDetailMultiInfoListEntity.getInvestor());
                    // 2、主要人员
                    list.add(1, companyDetailMultiInfoListEntity.getStaff());
                    // 3、分支机构
                    list.add(2, companyDetailMultiInfoListEntity.getBranch());
                    // 4、变更记录
                    list.add(3, companyDetailMultiInfoListEntity.getChangeinfo());
                    break;
                //司法风险
                case 2:
                    //  1、法院公告
                    list.add(0, companyDetailMultiInfoListEntity.getCourtanouncement());
                    //  2、法院纠纷
                    list.add(1, companyDetailMultiInfoListEntity.getGetlawsuit());
                    //  3、开庭公告
                    list.add(2, companyDetailMultiInfoListEntity.getBulletincourt());
                    //  4、失信人
                    list.add(3, companyDetailMultiInfoListEntity.getDishonest());
                    //  5、被执行人
                    list.add(4, companyDetailMultiInfoListEntity.getExecutedperson());
                    list.add(5, companyDetailMultiInfoListEntity.getTaxesnotice());
                    //  7、经营异常
                    list.add(6, companyDetailMultiInfoListEntity.getAbnoinfo());
                    //  8、行政处罚
                    list.add(7, companyDetailMultiInfoListEntity.getAdminsanction());
                    list.add(8, companyDetailMultiInfoListEntity.getSeriousillegal());
                    break;
                //知识产权
                case 3:
                    //  1、网站备案
                    list.add(0, companyDetailMultiInfoListEntity.getGeticp());
                    //  2、商标信息
                    list.add(1, companyDetailMultiInfoListEntity.getTrademark());
                    // 3、专利信息
                    list.add(2, companyDetailMultiInfoListEntity.getPatent());
                    // 4、著作权
                    list.add(3, companyDetailMultiInfoListEntity.getCopyright());
                    // 5、作品著作权
                    list.add(4, companyDetailMultiInfoListEntity.getCopyregworks());
                    break;
                //经营状况
                case 4:
                    // 1、进出口信用
                    list.add(0, companyDetailMultiInfoListEntity.getImportexport());
                    // 2、抽查检查
                    list.add(1, companyDetailMultiInfoListEntity.getCheckinfo());
                    // 3、税务评级
                    list.add(2, companyDetailMultiInfoListEntity.getTaxcredit());
                    // 4、资质证书
                    list.add(3, companyDetailMultiInfoListEntity.getCertificate());
                    // 5、准予许可
                    list.add(4, companyDetailMultiInfoListEntity.getGetlicense());
                    break;
            }
            handleLoadResult(list, false);
            updateTime.set(companyDetailMultiInfoListEntity.getUpdateTime());
        });
    }

    /**
     * Only entries whose isType() is true open anything. A type 2 list opens the attestation web
     * view with the url, the company id, the entry's module name and its grid position. All other
     * types open a plain web view with the url only. An embedded list loaded through setData has
     * enterPriseType 0 and so takes the plain path.
     */
    public void doStart(EnterPriseListEntity companyDetailBeans, int pos) {
        if (companyDetailBeans.isType()) {
            if (enterPriseType == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_URL", companyDetailBeans.getUrl());
                bundle.putString("KEY_COMPANY_ADDRESS", companyAddress);
                bundle.putString("KEY_COMPANY_ADDRESS_DIMENSION_NAME", companyDetailBeans.getModuleName());
                // pos is the index in the list built by initCompany, so 5 is the sixth entry of
                // the type 2 list.
                bundle.putInt("KEY_COMPANY_ADDRESS_DIMENSION_POSITION", pos);
                startContainerActivity(WebViewAttestationFragment.class.getCanonicalName(), bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_URL", companyDetailBeans.getUrl());
                startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
            }
        }
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
    }

}
