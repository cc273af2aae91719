/*
 * A full-screen pager over picture URLs. setSrcHash and setStartIndex are set before showing.
 * onCreate restores both from saved state after recreation, and onSaveInstanceState stores the
 * list and the page being viewed. initViews clamps the start page, attaches PhotoAdapter, and
 * keeps the position text in sync through a page listener.
 */
package com.dorvenix.gxzg.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorvenix.gxzg.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogItemPhotoBinding;
import unnamed.DialogPhotoPreviewBinding;

/**
 * Full-screen preview of pictures (URLs): swipe between them, tap one to close. The position text
 * reads "2/5".
 */
public class ImagePreviewDialog extends BaseDialog<DialogPhotoPreviewBinding> {
    /**
     * Bundle keys for the list and page across recreation.
     */
    private static final String KEY_SRC = "KEY_PREVIEW_SRC";
    private static final String KEY_INDEX = "KEY_PREVIEW_INDEX";

    /**
     * Never null, so getCount and the empty check need no null test.
     */
    private ArrayList<String> srcHash = new ArrayList<>();
    private int startIndex;

    public ImagePreviewDialog setSrcHash(List<String> srcHash) {
        // Stores a copy, so later changes to the caller's list do not change the pages. Null
        // becomes an empty list.
        this.srcHash = srcHash == null ? new ArrayList<String>() : new ArrayList<>(srcHash);
        return this;
    }

    public ImagePreviewDialog setStartIndex(int startIndex) {
        this.startIndex = startIndex;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a black full-screen theme without a title.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Restores only when a list was saved, so on a fresh show the values from the setters
        // stand.
        if (savedInstanceState != null && savedInstanceState.getStringArrayList(KEY_SRC) != null) {
            srcHash = savedInstanceState.getStringArrayList(KEY_SRC);
            startIndex = savedInstanceState.getInt(KEY_INDEX);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(KEY_SRC, srcHash);
        // Saves the page being viewed once the pager exists, so recreation returns to it rather
        // than to the original start.
        outState.putInt(KEY_INDEX, binding == null ? startIndex : binding.viewPager.getCurrentItem());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Fills the whole screen in both directions.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public int getDLayoutId() {
        return R.layout.dialog_photo_preview;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // With no pictures the dialog closes at once. The return also keeps the clamp below from
        // computing an upper bound of -1.
        if (srcHash.isEmpty()) {
            dismissAllowingStateLoss();
            return;
        }
        // Clamps into the valid pages. For example, with 5 pictures a startIndex of 9 gives 4, and
        // -2 gives 0.
        int start = Math.max(0, Math.min(startIndex, srcHash.size() - 1));
        binding.viewPager.setAdapter(new PhotoAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Jumps without animation. The index text is set directly after, since the listener may
        // not fire when the page is already current, for example at 0.
        binding.viewPager.setCurrentItem(start, false);
        showIndex(start);
    }

    private void showIndex(int position) {
        // Shows a 1-based position over the total. For example, page index 1 of 5 pictures gives
        // "2/5".
        binding.tvIndex.setText(getString(R.string.buy_photo_index, position + 1, srcHash.size()));
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return srcHash.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its root view, as returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            DialogItemPhotoBinding item = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                    R.layout.dialog_item_photo, container, false);
            // Glide is tied to the page's own image view rather than to the dialog.
            Glide.with(item.ivPhoto).load(srcHash.get(position))
                    .apply(new RequestOptions().placeholder(R.drawable.drawable_place_holder).error(R.drawable.ic_error))
                    .into(item.ivPhoto);
            // A tap anywhere on a picture closes the preview.
            item.getRoot().setOnClickListener(v -> dismissAllowingStateLoss());
            // The pager needs instantiateItem to add the page to the container itself.
            container.addView(item.getRoot());
            return item.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page's view when the pager drops that page.
            container.removeView((View) object);
        }
    }
}
