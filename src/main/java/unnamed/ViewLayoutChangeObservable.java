/*
 * Emits Notification.INSTANCE each time the view's layout changes, for as long as the subscription
 * lasts; disposing removes the listener.
 */
package unnamed;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Notification;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

final class ViewLayoutChangeObservable extends Observable<Object> {
  private final View view;

  ViewLayoutChangeObservable(View view) {
    this.view = view;
  }

  @Override protected void subscribeActual(Observer<? super Object> observer) {
    // Off the main thread the observer receives an error from checkMainThread and no listener is
    // added.
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }
    LayoutChangeListener listener = new LayoutChangeListener(view, observer);
    // onSubscribe comes before the listener is added, so the observer holds the disposable before
    // any event can arrive.
    observer.onSubscribe(listener);
    view.addOnLayoutChangeListener(listener);
  }

  static final class LayoutChangeListener extends MainThreadDisposable
      implements View.OnLayoutChangeListener {
    private final View view;
    private final Observer<? super Object> observer;

    LayoutChangeListener(View view, Observer<? super Object> observer) {
      this.view = view;
      this.observer = observer;
    }

    /**
     * MainThreadDisposable runs onDispose on the main thread, so the listener is removed there
     * even when disposal happens elsewhere.
     */
    @Override protected void onDispose() {
      view.removeOnLayoutChangeListener(this);
    }

    @Override public void onLayoutChange(View v, int left, int top, int right, int bottom,
        int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Drops callbacks that arrive after disposal but before the removal has run.
      if (!isDisposed()) {
        observer.onNext(Notification.INSTANCE);
      }
    }
  }
}
