// Stand-in for the AndroidX data-binding runtime: not served by any registry; only the members this app calls.
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An ArrayList that tells its list callbacks about every insert, removal and replacement made
 * through add, addAll, remove, set, clear and removeRange (so also subList(..).clear()).
 * The callback list is transient: a deserialized list has no listeners.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private static final long serialVersionUID = 1L;

    private transient List<OnListChangedCallback> callbacks;

    @Override
    public synchronized void addOnListChangedCallback(
            OnListChangedCallback<? extends ObservableList<T>> callback) {
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public synchronized void removeOnListChangedCallback(
            OnListChangedCallback<? extends ObservableList<T>> callback) {
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    @Override
    public boolean add(T item) {
        super.add(item);
        notifyInserted(size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T item) {
        super.add(index, item);
        notifyInserted(index, 1);
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        int start = size();
        boolean changed = super.addAll(items);
        if (changed) {
            notifyInserted(start, size() - start);
        }
        return changed;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> items) {
        int before = size();
        boolean changed = super.addAll(index, items);
        if (changed) {
            notifyInserted(index, size() - before);
        }
        return changed;
    }

    @Override
    public void clear() {
        int count = size();
        super.clear();
        if (count != 0) {
            notifyRemoved(0, count);
        }
    }

    @Override
    public T remove(int index) {
        T removed = super.remove(index);
        notifyRemoved(index, 1);
        return removed;
    }

    @Override
    public boolean remove(Object item) {
        int index = indexOf(item);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public T set(int index, T item) {
        T old = super.set(index, item);
        notifyChanged(index, 1);
        return old;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        if (toIndex > fromIndex) {
            notifyRemoved(fromIndex, toIndex - fromIndex);
        }
    }

    // Callbacks are called from a copy taken before the pass, so a callback removed by an earlier
    // one during the same pass is still called. The library's registry skips a callback removed
    // mid-pass.
    private List<OnListChangedCallback> snapshot() {
        synchronized (this) {
            return callbacks == null ? null : new ArrayList<>(callbacks);
        }
    }

    private void notifyInserted(int start, int count) {
        List<OnListChangedCallback> copy = snapshot();
        if (copy != null) {
            for (OnListChangedCallback callback : copy) {
                callback.onItemRangeInserted(this, start, count);
            }
        }
    }

    private void notifyRemoved(int start, int count) {
        List<OnListChangedCallback> copy = snapshot();
        if (copy != null) {
            for (OnListChangedCallback callback : copy) {
                callback.onItemRangeRemoved(this, start, count);
            }
        }
    }

    private void notifyChanged(int start, int count) {
        List<OnListChangedCallback> copy = snapshot();
        if (copy != null) {
            for (OnListChangedCallback callback : copy) {
                callback.onItemRangeChanged(this, start, count);
            }
        }
    }
}
