/*
 * Turns a text view into a 60-second countdown button. startCount creates a MyHandler on the
 * calling thread's looper and starts a background thread that sends the remaining seconds to it
 * once per second. The handler rewrites the text and color, and on zero it restores the finished
 * label and re-enables counting. canCountDown blocks overlapping countdowns, while running and the
 * handler identity let a detach stop the thread.
 */
package com.dorvenix.gxzg.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorvenix.gxzg.R;

import java.lang.ref.WeakReference;

public class CountDownTextView extends AppCompatTextView {

    /**
     * False from startCount until the zero message or a detach; while it is false, startCount
     * starts no thread and fires no listener.
     */
    private boolean canCountDown = true;
    private volatile boolean running = true;
    private volatile MyHandler mMyHandler;
    /**
     * A color resource id, where 0 means the default count_down_text_color. It is read only when a
     * handler is built.
     */
    private int startColor;
    private OnCountDownListener onCountDownListener;

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mMyHandler != null) {
            // Stops the counting thread at its next loop check, up to one second later. A later
            // startCount counts anew.
            running = false;
            canCountDown = true;
            mMyHandler = null;
        }
    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Sends 59 down to 0, the first at once and then one per second. Zero ends the
            // countdown. A detach, or a new handler of a later startCount, stops this thread.
            int second = 60;
            MyHandler handler = mMyHandler;
            while (second > 0) {
                if (!running || handler != mMyHandler) break;
                second--;
                try {
                    Message message = new Message();
                    message.arg1 = second;
                    handler.sendMessage(message);
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public void setOnCountDownListener(OnCountDownListener onCountDownListener) {
        this.onCountDownListener = onCountDownListener;
    }

    public void startCount() {
        // Reuses any existing handler, so a startTextViewColor call made after the first count
        // takes effect only once a detach has cleared the handler.
        if (mMyHandler == null) {
            mMyHandler = new MyHandler(this, startColor);
        }
        if (canCountDown) {
            canCountDown = false;
            running = true;
            //开启子线程读秒
            new Thread(mRunnable).start();
            //开始读秒的时候
            if (onCountDownListener != null) {
                // Fires synchronously, right after the counting thread starts.
                onCountDownListener.onStartCount();
            }
        }
    }

    public void startTextViewColor(int startColor) {
        this.startColor = startColor;
    }

    private static class MyHandler extends Handler {

        /**
         * A weak reference, so queued messages do not keep the view alive; once the view is
         * collected, each message is ignored.
         */
        WeakReference<CountDownTextView> mReference;
        int startColor;

        MyHandler(CountDownTextView countDownTextView, int color) {
            mReference = new WeakReference<>(countDownTextView);
            startColor = mReference.get().getContext().getResources().getColor(R.color.count_down_text_color);
            // color is treated as a resource id: 0 keeps the default, and any other id replaces
            // it.
            if (color != 0) startColor = mReference.get().getContext().getResources().getColor(color);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mReference.get() == null) {
                return;
            }
            // arg1 0 is the last message: it re-enables startCount, calls onEndCountDown, then
            // shows the again label in blue. Any other value shows the formatted seconds, such as
            // 59, in startColor.
            if (msg.arg1 == 0) {
                mReference.get().canCountDown = true;
                if (mReference.get().onCountDownListener != null) {
                    mReference.get().onCountDownListener.onEndCountDown();
                }
                mReference.get().setText(R.string.lbl_get_code_again);
                mReference.get().setTextColor(mReference.get().getContext().getResources().getColor(R.color.blue));
            } else {
                mReference.get().setTextColor(startColor);
                mReference.get().setText(mReference.get().getContext().getString(R.string.txt_count_down, String.valueOf(msg.arg1)));
            }
        }
    }

    public interface OnCountDownListener {
        void onStartCount();

        void onEndCountDown();
    }
}
