/*
 * Forwards each scroll change of a standard ScrollView to one optional listener, passing itself
 * along with the new and previous offsets.
 */
package com.dorvenix.gxzg.module.buy.product.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll position to a listener (the detail page fades its title
 * bar in with it).
 */
public class BuyScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    /**
     * Only one listener is held. Setting another replaces it, and null turns forwarding off.
     */
    private ScrollViewListener scrollViewListener;

    /**
     * The three constructors match ScrollView's, so the view can be created in code or inflated
     * from layout XML with or without a default style.
     */
    public BuyScrollView(Context context) {
        super(context);
    }

    public BuyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BuyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The superclass handles the change first, then the listener is told.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
