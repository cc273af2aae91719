// Stand-in for the AndroidX data-binding runtime: not served by any registry; only the members this app calls.
package androidx.databinding;

import java.io.Serializable;

/** An observable int. */
public class ObservableInt extends BaseObservable implements Serializable {
    /**
     * Unlike the library class, which is also Parcelable, this stub is only Serializable.
     */
    private static final long serialVersionUID = 1L;

    private int value;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    /** Stores the value and notifies only when it differs from the one held. */
    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
