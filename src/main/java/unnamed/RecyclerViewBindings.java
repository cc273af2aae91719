/*
 * Each method fetches the list's adapter and casts it to ItemAdapter, and does nothing while no
 * adapter is set. An adapter of another type throws ClassCastException.
 */
package unnamed;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding adapters of a list page: the first page replaces the adapter's items, a further page is
 * appended, and the footer state (6 = everything loaded) goes to the adapter.
 */
public class RecyclerViewBindings {
    public static void resetItems(RecyclerView recyclerView, ObservableList items) {
        ItemAdapter adapter = (ItemAdapter) recyclerView.getAdapter();
        if (adapter != null && items != null) {
            //noinspection unchecked
            adapter.resetItem(items);
        }
    }

    public static void addMore(RecyclerView recyclerView, ObservableList items) {
        ItemAdapter adapter = (ItemAdapter) recyclerView.getAdapter();
        // An empty page is skipped here, while resetItems has no such check and passes an empty
        // list on.
        if (adapter != null && items != null && !items.isEmpty()) {
            //noinspection unchecked
            adapter.addAll(items);
        }
    }

    public static void setState(RecyclerView recyclerView, int state) {
        ItemAdapter adapter = (ItemAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setState(state, true);
        }
    }
}
