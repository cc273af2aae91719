/*
 * Routes setValue to the right LiveData call for the calling thread.
 */
package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * A live value that keeps its latest value for every observer (unlike SingleLiveEvent, which hands
 * each value out once). A value set off the main thread is posted to it.
 */
public class LiveValue<T> extends MutableLiveData<T> {

    @Override
    public void setValue(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            // Off the main thread the value is posted, and several posts made before the main
            // thread runs deliver only the last one.
            postValue(value);
        }
    }
}
