/*
 * A screen for writing a company statement with pictures. initData sets up the toolbar's submit
 * action and a 4-column picture grid backed by CommentPicAdapter. The grid's list comes from the
 * view model's getImage over the pictures picked locally, and the view model also receives the
 * adapter. The view model's showState decides whether the page can be edited: it drives the text
 * field, the delete badges, the picture limit and the submit button together. Gallery picks return
 * through onActivityResult and replace selectList.
 */
package com.dorvenix.gxzg.module.statement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.module.comment.release.adapter.CommentPicAdapter;
import com.dorvenix.gxzg.module.comment.release.adapter.FullyGridLayoutManager;
import com.dorvenix.gxzg.module.comment.release.adapter.GlideImageEngine;
import com.dorvenix.gxzg.ui.widget.GridInset;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDetailBinding;
import unnamed.ToolBarUtils;

/**
 * Publish or edit a company statement (arguments: KEY_COME_FROM, a StatementBasicEntity). The
 * text and up to 9 pictures are sent by the toolbar's submit action. An existing statement can be
 * changed only while it is shown (showState 1); otherwise the page is read-only.
 */
public class PubStatementFragment extends BaseBindingFragment<BaseDetailBinding, PubStatementViewModel> {
    /**
     * Matches the gallery launch in openGallery to its result in onActivityResult.
     */
    private static final int REQUEST_PICTURES = 188;
    /**
     * Local pictures picked in the gallery. They are handed back to the picker as its
     * preselection, so reopening it starts with them ticked.
     */
    private final List<LocalMedia> selectList = new ArrayList<>();
    private CommentPicAdapter adapter;
    /**
     * Starts true, so submitting works before showState has delivered a value.
     */
    private boolean editable = true;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_statement_pub;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initParam() {
        super.initParam();
        isVisibleToUser = true;
    }

    @Override
    public void initData() {
        super.initData();
        ToolBarUtils toolBar = getToolBar();
        if (toolBar != null) {
            toolBar.setTitle(R.string.company_state)
                    .setActionText(R.string.txt_action_push)
                    .setOnActionClickListener(v -> {
                        // Checked again at tap time, so a read-only statement is never submitted
                        // even if the action were still reachable.
                        if (editable) {
                            viewModel.pub();
                        }
                    });
        }
        // The deleted entry is looked up in the adapter's list and removed both from the view
        // model and from selectList. Removing it from selectList does nothing when the entry was
        // not one of the local picks.
        adapter = new CommentPicAdapter(getActivity(), this::openGallery, position -> {
            LocalMedia media = adapter.getList().get(position);
            viewModel.deleteImage(media);
            selectList.remove(media);
        });
        // At most 9 pictures while editing.
        adapter.setSelectMax(9);
        adapter.setShowDel(true);
        adapter.setList(viewModel.getImage(selectList));
        // Four columns with a 5 dp inset between cells.
        binding.imageList.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        binding.imageList.addItemDecoration(new GridInset(4, DensityUtil.dp2px(getContext(), 5), false));
        binding.imageList.setAdapter(adapter);
        viewModel.setAdapter(adapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.showState.observe(getViewLifecycleOwner(), state -> {
            // Only state 1 allows editing; null or any other value makes the page read-only.
            editable = state != null && state == 1;
            binding.contentEdit.setEnabled(editable);
            adapter.setShowDel(editable);
            // In read-only mode the limit equals the number of pictures already shown, leaving no
            // room to add one. For example, 3 pictures give a limit of 3.
            adapter.setSelectMax(editable ? 9 : adapter.getList().size());
            // Rebinds every cell so the new delete and limit settings reach the cells already on
            // screen.
            adapter.notifyDataSetChanged();
            ToolBarUtils toolBar = getToolBar();
            if (toolBar != null) {
                toolBar.setActionVisible(editable ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void openGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(new GlideImageEngine())
                .maxSelectNum(Math.max(1, viewModel.getMaxSelNum()))
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .compress(true)
                .selectionMedia(selectList)
                .forResult(REQUEST_PICTURES);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result for another request, leaves the current selection
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICTURES) {
            // The result replaces the whole list, because the picker was opened with the earlier
            // picks already selected.
            selectList.clear();
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            adapter.setList(viewModel.getImage(selectList));
            adapter.notifyDataSetChanged();
        }
    }
}
