/*
 * Renders the results of one dimension search type: a header with the result count and a rotating
 * ad banner, followed by rows whose layout is picked once from the type given to the constructor.
 * Rows are filled by testing each item's class, so one list of plain Objects can carry any of the
 * seven result entities. The owner feeds state through setCount, setBanner and setKeyWord. The
 * first two redraw only the header at position 0, while the keyword rebinds every row so the
 * highlighting follows it. Banner taps go to the view model, which opens the ad's URL in
 * WebViewFragment.
 */
package com.dorvenix.gxzg.module.dimen.dimen;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.dimen.DrugStoreEntity;
import com.dorvenix.gxzg.model.dimen.GovWebEntity;
import com.dorvenix.gxzg.model.dimen.ImportMakeUpEntity;
import com.dorvenix.gxzg.model.dimen.ImportUnMakeUpEntity;
import com.dorvenix.gxzg.model.dimen.OrgEntity;
import com.dorvenix.gxzg.model.dimen.SCEntity;
import com.dorvenix.gxzg.model.dimen.TaiwanComEntity;
import com.dorvenix.gxzg.module.home.news.BannerAdapter;
import com.dorvenix.gxzg.module.webview.WebViewFragment;
import com.dorvenix.repository.model.AdEntity;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingViewHolder;
import unnamed.DimenItemBinding;
import unnamed.ItemAdapter;
import unnamed.RecyclerHeaderDimenSearchBinding;
import unnamed.SpannableTextFactory;

/**
 * Results of a dimension search of one type: a head with the result count and the type's adverts,
 * then one row per result in the layout of the type, with the searched keyword in blue.
 */
public class DimenAdapter extends ItemAdapter<Object> implements ItemAdapter.HeaderCreator {
    /**
     * The search type is fixed for the adapter's life and selects the layout of every row it
     * creates.
     */
    private final int type;
    private final BaseDimenViewModel viewModel;
    /**
     * Header text; null hides the count line entirely.
     */
    private CharSequence count;
    /**
     * Highlighted within each row's name and shared by all rows.
     */
    private String keyWord;
    /**
     * Never null, because setBanner swaps null for an empty list. The header bind and the click
     * listener read this field directly.
     */
    private List<AdEntity> banner = new ArrayList<>();

    public DimenAdapter(Context context, int type, BaseDimenViewModel viewModel) {
        super(context, 3);
        this.type = type;
        this.viewModel = viewModel;
        // Registers itself so that onCreateHeaderHolder and onBindHeaderViewHolder below build and
        // refresh the header.
        setHeaderViewCreator(this);
    }

    public void setCount(SpannableString count) {
        this.count = count;
        // Redraws only the header at position 0; result rows are untouched.
        updateItem(0);
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        // Every row's name must be highlighted again, hence a full rebind rather than a single
        // item update.
        notifyDataSetChanged();
    }

    public void setBanner(List<AdEntity> banner) {
        // Keeps the caller's list object rather than a copy. A null list becomes a new empty one,
        // so the size and isEmpty checks never fail.
        this.banner = banner == null ? new ArrayList<>() : banner;
        updateItem(0);
    }

    @Override
    public BindingViewHolder onCreateHeaderHolder(ViewGroup parent) {
        BindingViewHolder holder = new BindingViewHolder<>(inflater.inflate(R.layout.recycler_header_dimen_search, parent, false));
        RecyclerHeaderDimenSearchBinding binding = (RecyclerHeaderDimenSearchBinding) holder.getBinding();
        // Banner setup happens once per header holder: circle indicators, centred, auto-play with
        // a 5000 ms delay. Binding only changes the images and visibility.
        binding.banner.setImageLoader(new BannerAdapter())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setIndicatorGravity(BannerConfig.CENTER)
                .isAutoPlay(true)
                .setDelayTime(5000);
        // The listener reads the banner field at tap time, so after setBanner it sees the new
        // list.
        binding.banner.setOnBannerListener(position -> {
            // Ignores a position beyond the current list and an ad without a URL; such taps do
            // nothing.
            if (position < banner.size() && !TextUtils.isEmpty(banner.get(position).getUrl())) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_URL", banner.get(position).getUrl());
                viewModel.startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
            }
        });
        return holder;
    }

    @Override
    public void onBindHeaderViewHolder(BindingViewHolder holder, int position) {
        RecyclerHeaderDimenSearchBinding binding = (RecyclerHeaderDimenSearchBinding) holder.getBinding();
        binding.tvCount.setText(count);
        // A null count hides the count view instead of showing an empty line.
        binding.tvCount.setVisibility(count == null ? View.GONE : View.VISIBLE);
        binding.banner.setVisibility(banner.isEmpty() ? View.GONE : View.VISIBLE);
        // Images are set and the banner started only when there are ads; an empty list just hides
        // the banner.
        if (!banner.isEmpty()) {
            binding.banner.setImages(banner);
            binding.banner.start();
        }
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // All rows share one layout chosen from type, so viewType is not used.
        return new BindingViewHolder<>(inflater.inflate(rowLayout(), parent, false));
    }

    /**
     * Maps the search type to its row layout. For example, type 6 gives
     * recycler_item_dimen_gov_web, while 1 or any unlisted type falls to the plain org layout.
     */
    private int rowLayout() {
        switch (type) {
            case 2:
                return R.layout.recycler_item_dimen_org_tw;
            case 3:
                return R.layout.recycler_item_dimen_org_sc;
            case 4:
                return R.layout.recycler_item_dimen_make_up;
            case 5:
                return R.layout.recycler_item_dimen_un_make_up;
            case 6:
                return R.layout.recycler_item_dimen_gov_web;
            case 7:
                return R.layout.recycler_item_dimen_drug_store;
            default:
                return R.layout.recycler_item_dimen_org;
        }
    }

    @Override
    protected void bindItem(BindingViewHolder holder, Object item, int position) {
        // Every layout from rowLayout must yield a DimenItemBinding with tvName and tvLine1 to
        // tvLine3, or this cast fails.
        DimenItemBinding binding = (DimenItemBinding) holder.getBinding();
        String name = null;
        // Holds up to three detail lines; entries left null are hidden below.
        String[] lines = new String[3];
        // Branches on the item's runtime class, not on type. An object of none of these classes
        // leaves the name and all lines null, giving a row with an empty name and no lines.
        if (item instanceof OrgEntity) {
            OrgEntity org = (OrgEntity) item;
            name = org.getCompanyName();
            lines[0] = label(R.string.txt_dimen_credit_code, org.getCreditCode());
            lines[1] = label(R.string.txt_dimen_institution_type, org.getInstitutionType());
            lines[2] = label(R.string.txt_dimen_reg_status, org.getRegStatus());
        } else if (item instanceof TaiwanComEntity) {
            TaiwanComEntity company = (TaiwanComEntity) item;
            name = company.getCompanyName();
            lines[0] = label(R.string.txt_dimen_uniform_no, company.getUniformNo());
            lines[1] = label(R.string.txt_dimen_representative, company.getRepresentative());
            lines[2] = label(R.string.txt_dimen_address, company.getAddress());
        } else if (item instanceof SCEntity) {
            SCEntity sc = (SCEntity) item;
            name = sc.getEnterpriseName();
            lines[0] = label(R.string.txt_dimen_license_no, sc.getLicenseNo());
            lines[1] = label(R.string.txt_dimen_food_category, sc.getFoodCategory());
            lines[2] = label(R.string.txt_dimen_valid_to, sc.getValidTo());
        } else if (item instanceof ImportMakeUpEntity) {
            ImportMakeUpEntity makeUp = (ImportMakeUpEntity) item;
            name = makeUp.getProductNameCn();
            // The English product name goes in without a label, unlike every other line.
            lines[0] = makeUp.getProductNameEn();
            lines[1] = label(R.string.txt_dimen_approval_num, makeUp.getApprovalNum());
            lines[2] = label(R.string.txt_dimen_enterprise, makeUp.getEnterpriseNameCn());
        } else if (item instanceof ImportUnMakeUpEntity) {
            ImportUnMakeUpEntity unMakeUp = (ImportUnMakeUpEntity) item;
            name = unMakeUp.getProductName();
            lines[0] = label(R.string.txt_dimen_enterprise, unMakeUp.getEnterpriseNameCn());
            lines[1] = label(R.string.txt_dimen_pass_no, unMakeUp.getPassNo());
            lines[2] = label(R.string.txt_dimen_pass_date, unMakeUp.getUpdatepassDate());
        } else if (item instanceof GovWebEntity) {
            GovWebEntity web = (GovWebEntity) item;
            name = web.getWebName();
            lines[0] = label(R.string.txt_dimen_web_office, web.getWebOffice());
            lines[1] = label(R.string.txt_dimen_web_class, web.getWebsiteClass());
            lines[2] = label(R.string.txt_dimen_web_status, web.getWebStatus());
        } else if (item instanceof DrugStoreEntity) {
            DrugStoreEntity store = (DrugStoreEntity) item;
            name = store.getCompanyName();
            lines[0] = label(R.string.txt_dimen_site_name, store.getSiteName());
            lines[1] = label(R.string.txt_dimen_cert_no, store.getCertNo());
            lines[2] = label(R.string.txt_dimen_valid_to, store.getValidDate());
        }
        // Passes the name, the blue colour and the current keyword to SpannableTextFactory, which
        // builds the highlighted name.
        binding.tvName.setText(SpannableTextFactory.create(name, ContextCompat.getColor(context, R.color.blue), keyWord));
        TextView[] views = {binding.tvLine1, binding.tvLine2, binding.tvLine3};
        // Pairs lines[i] with the i-th text view. An empty or null line hides its view so the row
        // closes up; for example, an OrgEntity without a credit code shows only two lines.
        for (int i = 0; i < views.length; i++) {
            views[i].setText(lines[i]);
            views[i].setVisibility(TextUtils.isEmpty(lines[i]) ? View.GONE : View.VISIBLE);
        }
    }

    /** "label：value", or null without a value. */
    private String label(int format, String value) {
        // Formats the value through getString with the given string resource. An empty or null
        // value returns null, which the caller treats as a line to hide.
        return TextUtils.isEmpty(value) ? null : getString(format, value);
    }
}
