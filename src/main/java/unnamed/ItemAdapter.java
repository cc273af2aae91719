/*
 * Backs a RecyclerView with a list of T, optionally wrapped by a header row at position 0 and a
 * footer row at the end, as chosen by behaviorMode. Subclasses create item holders in
 * createItemHolder and fill them in bindItem, while header and footer rows come from pluggable
 * creators. Each list change converts list indices to adapter positions with getPosition before
 * notifying, and binding converts back with getIndex. A shared state value, changed through
 * setState, drives what the default footer shows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;

import com.dorvenix.gxzg.R;

/**
 * Adapter over a list of T that can add a header row before the items and a footer row after them,
 * as chosen by behaviorMode. Whenever a header is shown, adapter positions and list indices differ
 * by one.
 */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * Has no default, so it must be set before a header row is created in modes 1 and 3, or
     * onCreateViewHolder throws.
     */
    private HeaderCreator headerCreator;
    /**
     * onCreateFooterHolder builds the footer holder and onBindFooterHolder refreshes it each time
     * the footer position is bound.
     */
    public interface FooterCreator {
        void onBindFooterHolder(BindingViewHolder holder, int position);

        BindingViewHolder onCreateFooterHolder(ViewGroup parent);
    }

    public void setHeaderView(int resId) {

    }

    public void setHeaderView(View view) {

    }

    public interface HeaderCreator {
        void onBindHeaderViewHolder(BindingViewHolder holder, int position);

        BindingViewHolder onCreateHeaderHolder(ViewGroup parent);
    }


    /**
     * Installed by the constructor; it inflates layout_empty_footer and shows or hides it from the
     * adapter's current state.
     */
    public class DefaultFooterCreator implements FooterCreator {
        @Override
        public void onBindFooterHolder(BindingViewHolder holder, int position) {

            FooterBinding binding = (FooterBinding) holder.getBinding();
            // Only state 6 shows the footer view; 2 and every other value hide it, so the initial
            // state of 2 starts it hidden.
            switch (state) {
                case 2:
                    binding.footerView.setVisibility(View.GONE);
                    break;

                case 6:
                    binding.footerView.setVisibility(View.VISIBLE);
                    break;

                default:
                    binding.footerView.setVisibility(View.GONE);
                    break;
            }


        }

        @Override
        public BindingViewHolder onCreateFooterHolder(ViewGroup parent) {
            View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_footer, parent, false);
            return new BindingViewHolder<>(footerView);
        }
    }


    /**
     * The position passed is the adapter position, one more than the list index when a header is
     * shown; getItem converts it.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, long id);
    }

    public interface OnItemLongClickListener {
        void onLongClick(View view, int position, long id);
    }

    /**
     * Keeps the application context for resource lookups, builds the inflater from the given
     * context, starts in state 2 and installs the default footer before wiring click listeners.
     */
    protected ItemAdapter(Context context,  int behaviorMode) {
        this.context = context.getApplicationContext();
        this.inflater = LayoutInflater.from(context);
        this.behaviorMode = behaviorMode;
        this.state = 2;
        footerCreator = new DefaultFooterCreator();
        initListener();
    }

    private List<T> items = new ArrayList<>();



    private SafeClickListener clickListener;
    private SafeLongClickListener longClickListener;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    /**
     * In modes 1 and 3 the header takes position 0, so position 1 maps to index 0; other modes map
     * one to one.
     */
    private int getIndex(int position) {
        switch (behaviorMode) {
            case 1:
            case 3:
                return position - 1;

            default:
                return position;
        }
    }

    /**
     * Inverse of getIndex, applied before notify calls so RecyclerView receives positions that
     * count the header.
     */
    private int getPosition(int index) {
        switch (behaviorMode) {
            case 1:
            case 3:
                return index + 1;

            default:
                return index;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With mode 3 and an empty list the count is 2, giving the header at 0 and the footer at
        // 1, so neither reaches bindItem.
        if (position == 0 && (1 == behaviorMode || 3 == behaviorMode))
            return TYPE_HEADER;

        // The footer is the last row; mode 2 with 4 items puts it at position 4.
        if (position + 1 == getItemCount() && (2 == behaviorMode || 3 == behaviorMode))
            return TYPE_FOOTER;

        return TYPE_ITEM;
    }

    private FooterCreator footerCreator;

    protected LayoutInflater inflater;
    protected Context context;

    /**
     * Built once and shared by every item row; they read the user listeners at click time, so
     * listeners set later still take effect.
     */
    private void initListener() {
        clickListener = new SafeClickListener() {
            @Override
            public void onClick(int position, long id) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position, id);
            }
        };

        longClickListener = new SafeLongClickListener() {
            @Override
            public boolean onLongClick(View view, int position, long id) {
                if (itemLongClickListener != null) {
                    itemLongClickListener.onLongClick(view, position, id);
                    return true;
                }
                return false;
            }
        };
    }

    public final void addAll(List<T> items) {
        if (items != null) {
            this.items.addAll(items);
            // New rows follow the old ones: with 3 items in mode 1, adding 2 gives size 5, start
            // index 3 and start position 4. A null list is ignored.
            notifyItemRangeInserted(getPosition(this.items.size() - items.size()), items.size());
        }
    }

    public final void addItem(T item) {
        if (item != null) {
            items.add(item);
            notifyItemInserted(getPosition(items.size() - 1));
        }
    }

    public final void clear() {
        // Empties the list and redraws every row, header and footer included, keeping the current
        // state.
        items.clear();
        setState(state,false);
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Takes an adapter position; header, footer and out-of-range positions give null, e.g. the
     * mode 2 footer at position items.size() maps to an index equal to the size.
     */
    public final T getItem(int position) {
        if (getIndex(position) >= 0 && getIndex(position) < items.size())
            return items.get(getIndex(position));
        else
            return null;
    }

    /**
     * Removes only the first element equal to item; an absent item changes nothing.
     */
    public final void removeItem(T item) {
        if (items.contains(item)) {
            int position = items.indexOf(item);
            items.remove(position);
            notifyItemRemoved(getPosition(position));
        }
    }


    public String getString(int resId, Object... formatArgs) {
        return context.getResources().getString(resId, formatArgs);
    }

    /**
     * A null list leaves the items in place; otherwise a full refresh from clear is followed by
     * one inserted range.
     */
    public final void resetItem(List<T> items) {
        if (items != null) {
            clear();
            addAll(items);
        }
    }

    /**
     * Replaces the contents with a single full refresh without going through clear.
     */
    public final void setData(List<T> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setFooterViewCreator(FooterCreator creator) {
        footerCreator = creator;
    }

    public void setHeaderViewCreator(HeaderCreator creator) {
        this.headerCreator = creator;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener l) {
        itemLongClickListener = l;
    }

    /**
     * With toUpdate the last adapter position is rebound, which is the footer row in modes 2 and
     * 3, so the footer creator can redraw for the new state.
     */
    public void setState(int state,boolean toUpdate) {
        this.state = state;
        if (toUpdate)
            updateItem(getItemCount()-1);
    }

    public final void updateItem(int position) {
        if (getItemCount() > position) {
            notifyItemChanged(position);
        }
    }

    /**
     * Swaps the first equal element for the given instance, so an equal but newer object replaces
     * the old one, then rebinds that row.
     */
    public final void updateItem(T item) {
        if (items.contains(item)) {
            int position = items.indexOf(item);
            items.set(position, item);
            notifyItemChanged(getPosition(position));
        }
    }


    /**
     * Takes an adapter position, removes the matching list index and notifies the original
     * position.
     */
    public final void removeItem(int position) {
        if (getItemCount() > position) {
            int index = getIndex(position);
            items.remove(index);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes each element by equality, sending one removal notification per element.
     */
    public final void removeItem(List<T> items) {
        for (T item : items) {
            removeItem(item);
        }
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // Header and footer binding is skipped when their creator is null; item rows translate the
        // position to a list index.
        switch(holder.getItemViewType()){
            case TYPE_FOOTER:
                if(footerCreator!=null)
                    footerCreator.onBindFooterHolder(holder,position);
                break;
            case TYPE_HEADER:
                if(headerCreator!=null)
                    headerCreator.onBindHeaderViewHolder(holder,position);
                break;

            case TYPE_ITEM:
            default:
                bindItem(holder, items.get(getIndex(position)), position);
                break;
        }
    }

    protected abstract void bindItem(BindingViewHolder holder, T item, int position);

    @Override
    public int getItemCount() {
        // Adds one row for a header or a footer alone, and two when both are shown.
        switch (behaviorMode) {
            case 1:
            case 2:
                return items.size() + 1;

            case 3:
                return items.size() + 2;

            default:
                return items.size();
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BindingViewHolder holder;
        // Any view type other than the header and footer values goes to createItemHolder, which
        // receives that type.
        switch (viewType){
            case TYPE_HEADER:
                if(headerCreator == null)
                    throw new IllegalArgumentException("you have to set a headerCreator");
                return headerCreator.onCreateHeaderHolder(parent);
            case TYPE_FOOTER:
                if(footerCreator == null)
                    throw new IllegalArgumentException("you have to set a footerCreator");
                return footerCreator.onCreateFooterHolder(parent);
            case TYPE_ITEM:
            default:
                holder =  createItemHolder(parent, viewType);
                if (holder != null) {
                    // The tag lets the shared click listeners recover this holder from the clicked
                    // view.
                    holder.itemView.setTag(holder);
                    holder.itemView.setOnLongClickListener(longClickListener);
                    holder.itemView.setOnClickListener(clickListener);
                    // throttleFirst passes only the first click in each one-second window to
                    // clickListener, dropping rapid repeats.
                    RxView.clicks(holder.itemView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            clickListener.onClick(holder.itemView);
                        }
                    });
                }
                
                return holder;
        }
    }

    @Override
    public void onViewAttachedToWindow(BindingViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // For staggered grids, header and footer rows span every column; modes 1 and 2 set other
        // rows to a single span, e.g. mode 2 with 5 items makes position 5 full span.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams gp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            if (behaviorMode == 1) {//SHOW_HEADER
                gp.setFullSpan(holder.getLayoutPosition() == 0);
            } else if (behaviorMode == 2) {
                //SHOW_FOOTER
                gp.setFullSpan(holder.getLayoutPosition() == items.size());
            } else if (behaviorMode == 3) {
                if (holder.getLayoutPosition() == 0 || holder.getLayoutPosition() == items.size() + 1)
                    gp.setFullSpan(true);
            }
        }
    }


    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // For grids, header and footer rows take the full span count and items take one span each.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == TYPE_FOOTER || getItemViewType(position) == TYPE_HEADER) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Reads the holder from the view tag and forwards its adapter position and item id.
     */
    abstract static class SafeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) view.getTag();
            onClick(holder.getAdapterPosition(), holder.getItemId());
        }

        public abstract void onClick(int position, long id);
    }

    /**
     * The long click is consumed only when the subclass returns true, which here means an item
     * long-click listener is set.
     */
    abstract static class SafeLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) view.getTag();
            return onLongClick(view, holder.getAdapterPosition(), holder.getItemId());
        }

        public abstract boolean onLongClick(View view, int position, long id);
    }


    protected abstract BindingViewHolder createItemHolder(ViewGroup parent, int viewType);
    /**
     * As ints these equal -1 and -2, distinct from TYPE_ITEM.
     */
    static final int TYPE_HEADER = 0xffffffff;
    static final int TYPE_FOOTER = 0xfffffffe;
    static final int TYPE_ITEM = 0;

    // 1: header only, 2: footer only, 3: header and footer, anything else: items only
    private int behaviorMode;
    /**
     * Set by setState and read by DefaultFooterCreator; starts at 2.
     */
    private int state;

    public int getBehaviorMode() {
    	return behaviorMode;   
    }

    public int getState() {
        return state;
    }
}
