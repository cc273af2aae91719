/*
 * Binds company search results on top of ItemAdapter, with a header row made through a
 * HeaderCreator. The header text and the keyword are kept in fields and read only at bind time, so
 * each setter stores its value and then asks for a rebind. Highlighting of the name is left to
 * KeywordHighlighter. The optional legal-person and credit-code lines are hidden when their values
 * are missing.
 */
package com.dorvenix.gxzg.module.search.company;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.CompanyEntity;
import com.dorvenix.gxzg.module.search.KeywordHighlighter;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerHeaderSearchBinding;
import unnamed.RecyclerItemSearchCompanyBinding;

/**
 * Company search results: a header with the count found, then one row per company with the
 * keyword coloured in its name, then the "no more" footer.
 */
public class CompanyAdapter extends ItemAdapter<CompanyEntity> {

    /**
     * Both start empty, so until the setters run the header's count is hidden and no name is
     * coloured.
     */
    private String count = "";
    private String keyWord = "";

    public CompanyAdapter(Context context) {
        super(context, 3);
        setHeaderViewCreator(new HeaderCreator() {
            @Override
            public void onBindHeaderViewHolder(BindingViewHolder holder, int position) {
                RecyclerHeaderSearchBinding binding = (RecyclerHeaderSearchBinding) holder.getBinding();
                binding.tvCount.setText(count);
                // The view is hidden rather than left blank when there is no count, so it takes no
                // room in the header.
                binding.tvCount.setVisibility(TextUtils.isEmpty(count) ? View.GONE : View.VISIBLE);
            }

            @Override
            public BindingViewHolder onCreateHeaderHolder(ViewGroup parent) {
                RecyclerHeaderSearchBinding binding = DataBindingUtil.inflate(inflater,
                        R.layout.recycler_header_search, parent, false);
                return new BindingViewHolder<>(binding.getRoot());
            }
        });
    }

    /** The header text, e.g. "共找到3家企业". */
    public void setCount(String count) {
        // Null is stored as empty so the header bind can rely on TextUtils.isEmpty and never
        // passes null to setText. updateItem(0) then targets the first position, where the header
        // is expected.
        this.count = count == null ? "" : count;
        updateItem(0);
    }

    public void setKeyWord(String keyWord) {
        // Every visible row's highlight depends on the keyword, so all rows are rebound. Null is
        // accepted because KeywordHighlighter treats it as empty.
        this.keyWord = keyWord;
        notifyDataSetChanged();
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerItemSearchCompanyBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.recycler_item_search_company, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, CompanyEntity item, int position) {
        RecyclerItemSearchCompanyBinding binding = (RecyclerItemSearchCompanyBinding) holder.getBinding();
        // For example, keyword "tech" and name "Star Tech" colour characters 5 to 9 blue.
        binding.tvName.setText(KeywordHighlighter.highlight(item.getCompanyName(), keyWord,
                ContextCompat.getColor(context, R.color.blue)));
        String legal = item.getLegalPersonName();
        // The text and the visibility are both set on every bind, so a recycled row drops the
        // previous company's value. The credit line below works the same way.
        binding.tvLegal.setText(TextUtils.isEmpty(legal) ? "" : getString(R.string.search_company_legal, legal));
        binding.tvLegal.setVisibility(TextUtils.isEmpty(legal) ? View.GONE : View.VISIBLE);
        String credit = item.getCreditCode();
        binding.tvCredit.setText(TextUtils.isEmpty(credit) ? "" : getString(R.string.search_company_credit, credit));
        binding.tvCredit.setVisibility(TextUtils.isEmpty(credit) ? View.GONE : View.VISIBLE);
    }
}
