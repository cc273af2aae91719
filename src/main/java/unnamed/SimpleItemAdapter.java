/*
 * Adapts a list to an AdapterView with one data-bound row layout. getView reuses the binding
 * attached to a recycled row view, or inflates a new one. It then asks the subclass's convert to
 * fill the binding and flushes the bindings at once, so the row is complete before it is shown.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter (ListView, ListPopupWindow) whose rows are one bound layout; convert fills a row's
 * binding, which is reused with its view.
 */
public abstract class SimpleItemAdapter<T, H extends ViewDataBinding> extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<T> items;
    private final int layoutRes;

    public SimpleItemAdapter(Context context, List<T> items, int layoutRes) {
        this.inflater = LayoutInflater.from(context);
        // A null list becomes a private empty list, so getCount is 0. A non-null list is kept by
        // reference, so later changes to it show after notifyDataSetChanged.
        this.items = items == null ? new ArrayList<>() : items;
        this.layoutRes = layoutRes;
    }

    public abstract void convert(H holder, T item, int position);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // DataBindingUtil.getBinding returns the binding attached to a view inflated through data
        // binding, otherwise null, and a null result falls through to inflating.
        H binding = convertView == null ? null : DataBindingUtil.getBinding(convertView);
        if (binding == null) {
            // attachToParent is false because the AdapterView adds the returned view itself.
            binding = DataBindingUtil.inflate(inflater, layoutRes, parent, false);
        }
        convert(binding, getItem(position), position);
        // Applies the values set in convert now, instead of at the next frame after the row has
        // been handed back.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
