/*
 * Lists messages with refresh and paging gestures turned off, and routes a tapped message by its
 * status and type to a company address, a dealer or a barcode lookup.
 */
package com.dorvenix.gxzg.module.message;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragment;
import com.dorvenix.gxzg.model.MessageEntity;

import unnamed.ItemAdapter;
import unnamed.ToastUtils;

public class MessageFragment extends BaseRecyclerFragment<MessageEntity, MessageViewModel> {

    @Override
    public ItemAdapter<MessageEntity> getAdapter() {
        return new MessageAdapter(getContext(), viewModel);
    }

    @Override
    public void initData() {
        super.initData();
        getToolBar().setTitle(R.string.title_message);
        // With both gestures disabled, the view model's load-more branch is not reached by
        // swiping.
        binding.refreshLayout.setEnableLoadmore(false);
        binding.refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void onClick(MessageEntity data, int position) {
        super.onClick(data, position);
        // Messages whose status is not 1 only show a toast. For example, status 1 with type 2 and
        // typeId 0 goes to goScan. Types other than 1 and 2 do nothing.
        if (data.getTypeStatus() != 1) {
            ToastUtils.showShort(R.string.toast_message_invalid_status_error);
            return;
        }
        if (data.getType() == 1) {
            viewModel.goCompanyAddress(data.getTypeId(), data.getHashValue());
        } else if (data.getType() == 2) {
            if (data.getTypeId() > 0) {
                viewModel.goDealer(data.getTypeId());
            } else {
                viewModel.goScan(data);
            }
        }
    }
}
