/*
 * Lists the published comments for one object, with a header showing the comment count and a
 * toolbar action that leads to the release page. It follows viewModel.count to update the header
 * text and state.releaseEnabled to scroll back to the top. It also subscribes to
 * ReleaseCommentEvent on EventBus, so after ReleaseCommentViewModel publishes, the list reloads
 * from page one and scrolls to the top.
 */
package com.dorvenix.gxzg.module.comment.releaselist;

import androidx.databinding.Observable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragment;
import com.dorvenix.gxzg.model.ReleaseCommentEvent;
import com.dorvenix.gxzg.model.ReleaseListEntity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusUtils;
import unnamed.ItemAdapter;

public class ReleaseListFragment extends BaseRecyclerFragment<ReleaseListEntity, ReleaseListViewModel> {

    /**
     * Set in initData; the count callback checks it for null in case it fires before the header
     * exists.
     */
    private TextView tvCount;
    @Override
    public ItemAdapter<ReleaseListEntity> getAdapter() {
        return new ReleaseListAdapter(getContext(), viewModel);
    }

    @Override
    public void initData() {
        super.initData();
        getToolBar().setTitle(R.string.txt_comment_title)
                .setActionText(R.string.txt_release_comment)
                .setOnActionClickListener(v -> viewModel.goRelease());
        // Inflated with no parent because addFixedExHeader attaches it to the refresh layout.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.recycler_header_release_list, null);
        tvCount = header.findViewById(R.id.tvReleaseList);
        binding.refreshLayout.addFixedExHeader(header);
        binding.loadStatusLayout.setEmptyText(R.string.txt_empty_comment);
        //页面加载时将焦点转移到列表
        binding.recyclerView.setFocusableInTouchMode(false);
        binding.recyclerView.requestFocus();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.count.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (tvCount != null){
                    tvCount.setText(getString(R.string.txt_header_release_list_count, viewModel.count.get()));
                }
            }
        });

        viewModel.state.releaseEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a true value scrolls; goRelease sets it to false.
                if (viewModel.state.releaseEnabled.get()){
                    binding.recyclerView.smoothScrollToPosition(0);
                }
            }
        });
    }

    @Override
    protected void registerEventBus() {
        super.registerEventBus();
        // Registers this fragment so onReleaseCommentEvent receives events on the main thread.
        EventBusUtils.register(this);
    }

    @Override
    protected void removeEventBus() {
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReleaseCommentEvent(ReleaseCommentEvent e){
        if (viewModel != null){
            // A refresh from page one, which also resets the header count.
            viewModel.loadData(false);
            viewModel.pageState.set(2);
            binding.recyclerView.smoothScrollToPosition(0);
        }
    }
}
