// Stand-in for the AndroidX data-binding runtime: not served by any registry; only the members this app calls.
package androidx.databinding;

import java.io.Serializable;

/** An observable holder of one object value. */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 1L;

    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    /** Stores the value and notifies when it is another object than the one held (identity check). */
    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
