package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;

final class TouchEventObservable extends Observable<MotionEvent> {
    private final View view;
    private final Condition<? super MotionEvent> predicate;

    TouchEventObservable(View view, Condition<? super MotionEvent> handled) {
        this.view = view;
        this.predicate = handled;
    }

    @Override protected void subscribeActual(Observer<? super MotionEvent> observer) {
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        TouchEventObserver listener = new TouchEventObserver(view, predicate, observer);
        observer.onSubscribe(listener);
        view.setOnTouchListener(listener);
    }

    static final class TouchEventObserver extends ListenerDisposable implements View.OnTouchListener {
        private final View view;
        private final Condition<? super MotionEvent> predicate;
        private final Observer<? super MotionEvent> observer;

        TouchEventObserver(View view, Condition<? super MotionEvent> handled, Observer<? super MotionEvent> observer) {
            this.view = view;
            this.predicate = handled;
            this.observer = observer;
        }

        @Override protected void onDispose() {
            view.setOnTouchListener(null);
        }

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
