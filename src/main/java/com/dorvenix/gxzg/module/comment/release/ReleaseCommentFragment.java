/*
 * Screen for writing a comment with up to nine pictures. It sets up a four-column grid backed by
 * CommentPicAdapter, which shares selectList with the fragment, and hands that adapter to the view
 * model's mediaState so the view model can read the chosen files at release time. Tapping the add
 * cell opens the PictureSelector gallery with the current selection; the result returns through
 * onActivityResult, which refills selectList and refreshes the grid. Tapping a picture opens a
 * full preview at its position, and the grid's visibility follows mediaState.viewType.
 */
package com.dorvenix.gxzg.module.comment.release;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.Observable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.module.comment.ReleaseCommentViewModel;
import com.dorvenix.gxzg.module.comment.release.adapter.CommentPicAdapter;
import com.dorvenix.gxzg.module.comment.release.adapter.FullyGridLayoutManager;
import com.dorvenix.gxzg.module.comment.release.adapter.GlideImageEngine;
import com.dorvenix.gxzg.ui.widget.GridInset;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentReleaseCommentBinding;

/**
 * 发布评论页面
 */
public class ReleaseCommentFragment extends BaseBindingFragment<FragmentReleaseCommentBinding, ReleaseCommentViewModel> {

    /**
     * The one list instance shared by the adapter, the picker's preselection and the preview;
     * onActivityResult refills it in place, so every holder keeps seeing the current selection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private CommentPicAdapter adapter;
    /**
     * Limits both the adapter's cells and the picker's selection.
     */
    private int maxSelectNum = 9;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_release_comment;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initData() {
        super.initData();
        getToolBar().hideToolBar();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Four columns. GridInset below also uses a span count of 4, so change both together.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new CommentPicAdapter(getActivity(), onAddPicClickListener, onDelPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        adapter.setShowDel(true);
        binding.recyclerView.setAdapter(adapter);
        // Must be set before releaseCommand runs, since that command calls requireNonNull on this
        // adapter.
        viewModel.mediaState.adapter.set(adapter);
        // Preview indexes into selectList, which holds the same items in the same order as the
        // adapter, so the tapped position matches.
        adapter.setOnItemClickListener((position, v) -> PictureSelector.create(ReleaseCommentFragment.this.getActivity()).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList));
        // Spacing is 5dp converted to pixels for this device.
        binding.recyclerView.addItemDecoration(new GridInset(4, DensityUtil.dp2px(getContext(), 5), false));

        // Only 1 shows the grid; any other value, including the default 0, hides it. The callback
        // reacts only to changes made after it is registered.
        viewModel.mediaState.viewType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.mediaState.viewType.get() == 1){
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }else {
                    binding.recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current selection untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The request code that onAddPicClickListener passes to forResult.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectListReturn = PictureSelector.obtainMultipleResult(data);
                    // Replaces the contents rather than appending, so the grid shows exactly what
                    // the picker returned; clearing in place keeps the shared list reference
                    // valid.
                    selectList.clear();
                    selectList.addAll(selectListReturn);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Opens the gallery for images only, allowing between 1 and maxSelectNum picks, with the
     * camera option and compression on. The current selection is passed in so it starts
     * pre-selected. Cropping is off, so the crop settings below only matter if enableCrop is
     * turned on.
     */
    private CommentPicAdapter.OnAddPicClickListener onAddPicClickListener = () -> {
        // 进入相册
        PictureSelector.create(ReleaseCommentFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_selector)// 主题样式设置
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 ture or false
                .compress(true)// 是否压缩 true or false
                .imageEngine(new GlideImageEngine())// glide 加载图片，列表缩略图 160x160
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .enableCrop(false)// 是否裁剪 true or false
                .withAspectRatio(1, 1)// 裁剪比例
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .hideBottomControls(false)// 是否隐藏裁剪底部控制栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .forResult(PictureConfig.CHOOSE_REQUEST);
    };

    private CommentPicAdapter.OnDelPicClickListener onDelPicClickListener = (pos) -> {

    };
}
