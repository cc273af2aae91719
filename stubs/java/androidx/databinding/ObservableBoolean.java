// Stand-in for the AndroidX data-binding runtime: not served by any registry; only the members this app calls.
package androidx.databinding;

import java.io.Serializable;

/** An observable boolean. */
public class ObservableBoolean extends BaseObservable implements Serializable {
    /**
     * Unlike the library class, which is also Parcelable, this stub is only Serializable.
     */
    private static final long serialVersionUID = 1L;

    private boolean value;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    /** Stores the value and notifies only when it differs from the one held. */
    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
