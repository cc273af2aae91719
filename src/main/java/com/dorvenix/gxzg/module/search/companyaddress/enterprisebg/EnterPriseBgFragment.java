/*
 * Builds the company background screen: a tab strip over a pager with four pages, created only
 * after setData hands in the company header. The first page shows the header's basic information
 * and receives the whole entity as a serialized argument. The other three are list pages, each
 * keyed by the company's info id and given a list type of 2, 3 or 4. Each page is described by a
 * PagerInfo holding its title, fragment class name and arguments, and PagerInfoAdapter turns those
 * into child fragments.
 */
package com.dorvenix.gxzg.module.search.companyaddress.enterprisebg;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;
import com.dorvenix.gxzg.model.PagerInfo;
import com.dorvenix.gxzg.module.product.detail.PagerInfoAdapter;
import com.dorvenix.gxzg.module.search.companyaddress.enterprisebg.enterpriselist.EnterPriseListFragment;
import com.dorvenix.gxzg.module.search.companyaddress.enterprisebg.information.EssentialInformationFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.EnterPriseBgFragmentBinding;

public class EnterPriseBgFragment extends BaseBindingFragment<EnterPriseBgFragmentBinding, EnterPriseBgViewModel> {

    /**
     * Stays null until setData runs, and initData builds nothing while it is null.
     */
    private CompanyHeaderInfoEntity mCompanyHeaderInfoEntity;

    @Override
    public void initData() {
        super.initData();
        // The pages are built once setData has supplied the company.
        if (mCompanyHeaderInfoEntity == null) return;
        // The string array must hold at least four titles, because the loop reads indices 0 to 3
        // by position.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.arrays_enterprise));
        List<PagerInfo> pages = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            PagerInfo info = new PagerInfo();
            info.title = titles.get(i);
            Bundle bundle = new Bundle();
            // The page index picks the fragment. Index 0 is the information page, and indices 1 to
            // 3 are list pages whose type is the index plus one, so index 2 gives type 3.
            switch (i) {
                case 0:
                    info.clx = EssentialInformationFragment.class.getCanonicalName();
                    bundle.putSerializable("KEY_ENTER_PRISE_ENTITY", mCompanyHeaderInfoEntity);
                    info.args = bundle;
                    break;
                case 1:
                    info.clx = EnterPriseListFragment.class.getCanonicalName();
                    bundle.putString("KEY_COMPANY_ADDRESS", mCompanyHeaderInfoEntity.getInfoId() + "");
                    bundle.putInt("KEY_ENTER_PRISE_TYPE", 2);
                    info.args = bundle;
                    break;
                case 2:
                    info.clx = EnterPriseListFragment.class.getCanonicalName();
                    bundle.putString("KEY_COMPANY_ADDRESS", mCompanyHeaderInfoEntity.getInfoId() + "");
                    bundle.putInt("KEY_ENTER_PRISE_TYPE", 3);
                    info.args = bundle;
                    break;
                case 3:
                    info.clx = EnterPriseListFragment.class.getCanonicalName();
                    bundle.putString("KEY_COMPANY_ADDRESS", mCompanyHeaderInfoEntity.getInfoId() + "");
                    bundle.putInt("KEY_ENTER_PRISE_TYPE", 4);
                    info.args = bundle;
                    break;
            }
            pages.add(info);
        }
        PagerInfoAdapter pagerInfoAdapter = new PagerInfoAdapter(getChildFragmentManager(), getContext(), pages);
        //得到ViewPager的适配器
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setAdapter(pagerInfoAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    /**
     * Stores the company and builds the pages at once, and each further call builds a fresh
     * adapter for the new company. The value returned by initVariableId is not used here.
     */
    public void setData(CompanyHeaderInfoEntity companyHeaderInfoEntity){
        this.mCompanyHeaderInfoEntity = companyHeaderInfoEntity;
        initData();
        initVariableId();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_enter_prise_bg;
    }

    @Override
    public int initVariableId() {
        return 5;
    }
}
