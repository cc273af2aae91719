/*
 * Binds company statement entries to company_state_item rows, each showing project name, title and
 * content built from format string resources, with the leading label of each string recoloured.
 * Registering itself as header creator lets the adapter also supply a header row inflated from
 * company_state_header.
 */
package com.dorvenix.gxzg.module.statement.companystate;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvenix.gxzg.R;
import com.dorvenix.repository.model.CompanyStateListEntity;

import unnamed.BindingViewHolder;
import unnamed.CompanyStateHeaderBinding;
import unnamed.BaseStatementBinding;
import unnamed.ItemAdapter;

public class CompanyStateAdapter extends ItemAdapter<CompanyStateListEntity> implements ItemAdapter.HeaderCreator {
    /**
     * Kept so bindItem can resolve the format string resources.
     */
    private final Context context2;

    protected CompanyStateAdapter(Context context, int behaviorMode) {
        super(context, behaviorMode);
        this.context2 = context;
        // The header callbacks below are used because the adapter hands itself in as creator.
        setHeaderViewCreator(this);
    }

    // Greys out the label prefix (first five characters) of the text
    private void initStateTextColor(String text, TextView tv) {
        SpannableString colorTx = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#77818c"));
        // A fixed length, so each format string's label must span exactly five characters.
        int labelLength = 5;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is later inserted at either
        // edge.
        colorTx.setSpan(colorSpan, 0, labelLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(colorTx);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.company_state_item, parent, false);
        return new BindingViewHolder<>(view);
    }

    @Override
    protected void bindItem(BindingViewHolder holder, CompanyStateListEntity item, int position) {
        BaseStatementBinding itemBinding = (BaseStatementBinding) holder.getBinding();
        itemBinding.setData(item);

        // Each entity value fills its own resource pattern; the whole string, label included, then
        // goes to initStateTextColor.
        String projectStr = String.format(context2.getString(R.string.company_state_project_name), item.getProjectName());
        String titleStr = String.format(context2.getString(R.string.company_state_title), item.getTitle());
        String contentStr = String.format(context2.getString(R.string.company_state_content), item.getContent());

        initStateTextColor(projectStr, itemBinding.tvProjectName);
        initStateTextColor(titleStr, itemBinding.tvTitle);
        initStateTextColor(contentStr, itemBinding.tvContent);
    }

    @Override
    public void onBindHeaderViewHolder(BindingViewHolder holder, int position) {
        CompanyStateHeaderBinding binding = (CompanyStateHeaderBinding) holder.getBinding();
    }

    @Override
    public BindingViewHolder onCreateHeaderHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.company_state_header, parent, false);
        return new BindingViewHolder<>(view);
    }
}
