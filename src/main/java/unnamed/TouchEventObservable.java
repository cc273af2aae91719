/*
 * Turns touch events on one View into an Observable. Subscribing installs a listener that forwards
 * and consumes each event the predicate accepts, and disposing removes that listener. Subscription
 * must happen on the main thread; otherwise checkMainThread reports an error to the observer and
 * no listener is installed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.functions.Predicate;

final class TouchEventObservable extends Observable<MotionEvent> {
    private final View view;
    private final Predicate<? super MotionEvent> predicate;

    TouchEventObservable(View view, Predicate<? super MotionEvent> handled) {
        this.view = view;
        this.predicate = handled;
    }

    @Override protected void subscribeActual(Observer<? super MotionEvent> observer) {
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        TouchEventObserver listener = new TouchEventObserver(view, predicate, observer);
        // The observer receives its Disposable before any touch event can arrive.
        observer.onSubscribe(listener);
        // setOnTouchListener replaces any listener already on the view, so only the latest
        // subscription receives events.
        view.setOnTouchListener(listener);
    }

    static final class TouchEventObserver extends MainThreadDisposable implements View.OnTouchListener {
        private final View view;
        private final Predicate<? super MotionEvent> predicate;
        private final Observer<? super MotionEvent> observer;

        TouchEventObserver(View view, Predicate<? super MotionEvent> handled, Observer<? super MotionEvent> observer) {
            this.view = view;
            this.predicate = handled;
            this.observer = observer;
        }

        @Override protected void onDispose() {
            view.setOnTouchListener(null);
        }

        /**
         * Returning true marks the event as consumed. Events the predicate rejects, or that arrive
         * after disposal, return false so the view handles them normally. A predicate exception
         * ends the stream with onError and removes the listener.
         */
        @Override public boolean onTouch(View v, MotionEvent event) {
            if (!isDisposed()) {
                try {
                    if (predicate.test(event)) {
                        observer.onNext(event);
                        return true;
                    }
                } catch (Exception e) {
                    observer.onError(e);
                    dispose();
                }
            }
            return false;
        }
    }
}
