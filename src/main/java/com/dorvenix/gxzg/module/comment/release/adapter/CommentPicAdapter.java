/*
 * Shows a grid of chosen pictures followed by an add cell, keeping the shown list and the caller's
 * list as the same object so that removals are visible to both. Positions below list.size() are
 * pictures, and the one after them is the add cell, which disappears once selectMax pictures are
 * chosen. Deleting tells delListener first, then removes the picture from the list and notifies
 * the grid. getFileList reads that same list to give upload paths, skipping entries whose mime
 * type is "internet".
 */
package com.dorvenix.gxzg.module.comment.release.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvenix.gxzg.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of a comment or statement: the chosen pictures (local files, or addresses of
 * pictures already uploaded, typed "internet"), each with a delete button, and an "add" cell while
 * fewer than selectMax are chosen. The list given to setList is used (and changed) as it is.
 */
public class CommentPicAdapter extends RecyclerView.Adapter<CommentPicAdapter.PicHolder> {
    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_ADD = 2;

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    /** Called with the position of a picture about to be removed by its delete button. */
    public interface OnDelPicClickListener {
        void onDelPicClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final LayoutInflater inflater;
    private final OnAddPicClickListener addListener;
    private final OnDelPicClickListener delListener;
    private OnItemClickListener itemClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The cap defaults to nine; getItemCount reads it each time.
     */
    private int selectMax = 9;
    /**
     * When false, the delete buttons on picture cells are hidden.
     */
    private boolean showDel = true;

    public CommentPicAdapter(Context context, OnAddPicClickListener addListener, OnDelPicClickListener delListener) {
        this.inflater = LayoutInflater.from(context);
        this.addListener = addListener;
        this.delListener = delListener;
    }

    public void setList(List<LocalMedia> list) {
        // null becomes a fresh empty list. No notify is sent, so the caller refreshes the grid
        // itself.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    /** Paths of the local pictures to upload (compressed copies where the picker made one). */
    public List<String> getFileList() {
        List<String> files = new ArrayList<>();
        for (LocalMedia media : list) {
            if (!"internet".equals(media.getMimeType())) {
                // The compressed copy is used only when the picker marked the picture compressed
                // and gave a non-empty path; otherwise the original path is used.
                files.add(media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())
                        ? media.getCompressPath() : media.getPath());
            }
        }
        return files;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9 and 4 pictures there are 5 cells; with 9 pictures there are 9 cells and
        // no add cell. If the list holds more than selectMax, every picture is still shown.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell is always last, because it is the only position at or past list.size().
        return position < list.size() ? TYPE_PICTURE : TYPE_ADD;
    }

    @NonNull
    @Override
    public PicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both cell kinds share one layout, and binding decides their look.
        return new PicHolder(inflater.inflate(R.layout.item_comment_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PicHolder holder, int position) {
        // Hiding the delete button matters because this holder may have shown a picture before.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.picture.setImageResource(R.drawable.ic_add_picture);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (addListener != null) {
                    addListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())
                ? media.getCompressPath() : media.getPath();
        Glide.with(holder.itemView.getContext()).load(path).centerCrop()
                .placeholder(R.drawable.drawable_place_holder).into(holder.picture);
        holder.delete.setVisibility(showDel ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(v -> {
            // The holder's position is read at click time rather than the bound one, since earlier
            // deletions shift positions. A stale or -1 position is ignored.
            int index = holder.getAdapterPosition();
            if (index < 0 || index >= list.size()) {
                return;
            }
            // The listener is called before the removal, so it can still read the picture at that
            // index.
            if (delListener != null) {
                delListener.onDelPicClick(index);
            }
            list.remove(index);
            notifyItemRemoved(index);
            // For example, deleting index 2 of 5 pictures under a cap of 9 leaves 4 pictures and 5
            // cells, so positions 2 to 4 are rebound with their new indexes.
            notifyItemRangeChanged(index, getItemCount() - index);
        });
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    /**
     * Looks up the picture and delete views once per holder instead of on every bind.
     */
    static class PicHolder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final ImageView delete;

        PicHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.ivPicture);
            delete = itemView.findViewById(R.id.ivDelete);
        }
    }
}
