// Stand-in for the AndroidX data-binding runtime: not served by any registry; only the members this app calls.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of every binding class: holds the root view, watches the observables the bindings read
 * (one registration per local field id) and re-runs executeBindings on the main looper when one
 * of them changes.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";

    /**
     * Root view -> its binding. The value is weak so the map does not keep views alive; the view
     * keeps its binding alive instead, through rootKeeper (see setRootTag).
     */
    private static final Map<View, WeakReference<ViewDataBinding>> BOUND_ROOTS =
            Collections.synchronizedMap(new WeakHashMap<View, WeakReference<ViewDataBinding>>());

    private final View root;
    private Registration[] registrations;
    private Handler handler;
    private boolean rebindPosted;
    private boolean executing;

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPosted = false;
            }
            // The library's posted rebind waits while the root is detached from a window and runs
            // once it is attached again. This stub runs it whether or not the root is attached.
            executePendingBindings();
        }
    };

    /** Registered on the root only so that the view holds a strong reference to its binding. */
    private final View.OnAttachStateChangeListener rootKeeper =
            new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                }
            };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.registrations = new Registration[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    // ---- inflating and binding ----

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToRoot, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToRoot,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /** Records this binding as the one of its root view (for DataBindingUtil.getBinding). */
    protected void setRootTag(View view) {
        // The library keeps a view's binding in a keyed view tag. This stub keeps it in a weak map
        // instead, and the root's attach listener keeps the binding alive.
        BOUND_ROOTS.put(view, new WeakReference<ViewDataBinding>(this));
        view.removeOnAttachStateChangeListener(rootKeeper);
        view.addOnAttachStateChangeListener(rootKeeper);
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        WeakReference<ViewDataBinding> ref = BOUND_ROOTS.get(view);
        return ref == null ? null : ref.get();
    }

    /** Holder for included-layout data; none of this app's layouts include bound layouts. */
    public static class IncludedLayouts {
    }

    /**
     * Collects the views of a binding layout into an array: the root (tag "layout/name_N") at
     * index N (0 for a layout root), a view tagged "binding_N" at index N, and an untagged view
     * whose id is a key of viewsWithIds at the index that table gives, if that slot is still empty.
     * Views that already belong to another binding are skipped with their children.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // includes is ignored in this stub; the library also maps the views of included layouts
        // into their slots.
        mapView(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapView(View view, boolean isRoot, Object[] bindings,
            SparseIntArray viewsWithIds) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && text != null && text.startsWith("layout")) {
            // A root tag without a numeric suffix lands in slot 0 here, whereas the library does
            // not place such a root in the array at all.
            index = Math.max(0, parseIndex(text, text.lastIndexOf('_') + 1));
        } else if (text != null && text.startsWith(BINDING_TAG_PREFIX)) {
            index = parseIndex(text, BINDING_TAG_PREFIX.length());
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapView(group.getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }

    private static int parseIndex(String text, int start) {
        try {
            return Integer.parseInt(text.substring(start));
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            return -1;
        }
    }

    // ---- rebinding ----

    /** Schedules executePendingBindings on the main looper, once until it has run. */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
            if (handler == null) {
                // The library posts the rebind as a Choreographer frame callback on API 16 and
                // above; this stub always posts it to a main-looper Handler.
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.post(rebindRunnable);
    }

    /** Runs executeBindings now if anything is pending (asked again later if already running). */
    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    // ---- observable registrations ----

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (!needsNewRegistration(localFieldId, observable)) {
            return false;
        }
        if (observable != null) {
            setRegistration(localFieldId, new PropertyRegistration(localFieldId, observable));
        }
        return true;
    }

    protected boolean updateRegistration(int localFieldId, ObservableList<?> observable) {
        if (!needsNewRegistration(localFieldId, observable)) {
            return false;
        }
        if (observable != null) {
            setRegistration(localFieldId, new ListRegistration(localFieldId, observable));
        }
        return true;
    }

    /** Removes every registration, so no observable reaches this binding any more. */
    public void unbind() {
        for (int i = 0; i < registrations.length; i++) {
            unregister(i);
        }
    }

    /**
     * False when the field already watches this very object (or watches nothing and gets null);
     * otherwise drops the old registration and returns true.
     */
    private synchronized boolean needsNewRegistration(int localFieldId, Object target) {
        Registration current = localFieldId < registrations.length ? registrations[localFieldId] : null;
        Object currentTarget = current == null ? null : current.target;
        if (currentTarget == target) {
            return false;
        }
        unregister(localFieldId);
        return true;
    }

    private synchronized void setRegistration(int localFieldId, Registration registration) {
        if (localFieldId >= registrations.length) {
            // The library indexes its fixed-size array and throws for a field id at or past
            // localFieldCount; this stub grows the array instead.
            registrations = Arrays.copyOf(registrations, localFieldId + 1);
        }
        registrations[localFieldId] = registration;
        registration.add();
    }

    private synchronized void unregister(int localFieldId) {
        if (localFieldId < registrations.length && registrations[localFieldId] != null) {
            registrations[localFieldId].remove();
            registrations[localFieldId] = null;
        }
    }

    private synchronized boolean isCurrent(Registration registration) {
        return registration.localFieldId < registrations.length
                && registrations[registration.localFieldId] == registration;
    }

    private void handleFieldChange(Registration registration, Object source, int fieldId) {
        if (!isCurrent(registration)) {
            return;
        }
        if (onFieldChange(registration.localFieldId, source, fieldId)) {
            requestRebind();
        }
    }

    /**
     * Registration callbacks hold the binding strongly, so an observable keeps its binding alive
     * until unbind. The library's listeners reach the binding only through a weak reference.
     */
    private abstract static class Registration {
        final int localFieldId;
        final Object target;

        Registration(int localFieldId, Object target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        abstract void add();

        abstract void remove();
    }

    private final class PropertyRegistration extends Registration {
        private final Observable.OnPropertyChangedCallback callback =
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        handleFieldChange(PropertyRegistration.this, sender, propertyId);
                    }
                };

        PropertyRegistration(int localFieldId, Observable observable) {
            super(localFieldId, observable);
        }

        @Override
        void add() {
            ((Observable) target).addOnPropertyChangedCallback(callback);
        }

        @Override
        void remove() {
            ((Observable) target).removeOnPropertyChangedCallback(callback);
        }
    }

    /** Any change of a list is reported to onFieldChange with field id 0. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class ListRegistration extends Registration {
        private final ObservableList.OnListChangedCallback callback =
                new ObservableList.OnListChangedCallback() {
                    @Override
                    public void onChanged(ObservableList sender) {
                        handleFieldChange(ListRegistration.this, sender, 0);
                    }

                    @Override
                    public void onItemRangeChanged(ObservableList sender, int start, int count) {
                        handleFieldChange(ListRegistration.this, sender, 0);
                    }

                    @Override
                    public void onItemRangeInserted(ObservableList sender, int start, int count) {
                        handleFieldChange(ListRegistration.this, sender, 0);
                    }

                    @Override
                    public void onItemRangeMoved(ObservableList sender, int from, int to,
                            int count) {
                        handleFieldChange(ListRegistration.this, sender, 0);
                    }

                    @Override
                    public void onItemRangeRemoved(ObservableList sender, int start, int count) {
                        handleFieldChange(ListRegistration.this, sender, 0);
                    }
                };

        ListRegistration(int localFieldId, ObservableList list) {
            super(localFieldId, list);
        }

        @Override
        void add() {
            ((ObservableList) target).addOnListChangedCallback(callback);
        }

        @Override
        void remove() {
            ((ObservableList) target).removeOnListChangedCallback(callback);
        }
    }

    // ---- helpers the generated code calls ----

    protected static int getColorFromResource(View view, int colorRes) {
        return ContextCompat.getColor(view.getContext(), colorRes);
    }

    protected static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    protected static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }
}
