/*
 * Observable of a View's focus state: each subscriber first receives view.hasFocus() as the
 * initial value, then one Boolean per focus change. Each subscription installs its own
 * FocusListener as the view's single OnFocusChangeListener, replacing any listener set before, and
 * disposing clears that listener on the main thread.
 */
package unnamed;

import android.view.View;

import com.jakewharton.rxbinding2.InitialValueObservable;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

final class ViewFocusObservable extends InitialValueObservable<Boolean> {

  private final View view;

  ViewFocusObservable(View view) {
    this.view = view;
  }

  @Override protected void subscribeListener(Observer<? super Boolean> observer) {
    FocusListener listener = new FocusListener(
            view, observer);
    // onSubscribe runs before the listener is installed, so the observer holds the disposable
    // before any focus event can arrive.
    observer.onSubscribe(listener);
    view.setOnFocusChangeListener(listener);
  }

  @Override protected Boolean getInitialValue() { return view.hasFocus(); }

  static final class FocusListener extends MainThreadDisposable
          implements View.OnFocusChangeListener {
    private final View view;
    private final Observer<? super Boolean> observer;

    FocusListener(View view, Observer<? super Boolean> observer) {
      this.view = view;
      this.observer = observer;
    }

    @Override protected void onDispose() {
      view.setOnFocusChangeListener(null);
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {
      // Focus changes delivered after disposal are dropped instead of reaching the observer.
      if (!isDisposed()) {
        observer.onNext(hasFocus);
      }
    }
  }
}
