// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): not served by any registry; only the members this app calls.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

/**
 * A RelativeLayout around one content view (the child given in XML). Pulling the content down at
 * its top past the header height starts a refresh; pulling it up at its end past the bottom
 * height, or (with auto load-more) scrolling it to its end, starts loading more. startRefresh() /
 * startLoadMore() do the same from code. The header and bottom views are children shown over the
 * content at the top / bottom while pulled or busy; finishRefreshing() / finishLoadmore() hide
 * them again. A fixed extra header sits at the top, above the content.
 */
public class TwinklingRefreshLayout extends RelativeLayout {
    private static final int MODE_NONE = 0;
    private static final int MODE_PULL_DOWN = 1;
    private static final int MODE_PULL_UP = 2;

    private IHeaderView headerView;
    private IBottomView bottomView;
    private View fixedExHeader;
    private RefreshListenerAdapter listener;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean autoLoadMore;
    private boolean refreshing;
    private boolean loadingMore;

    private final int touchSlop;
    private final float headHeight;
    private final float maxHeadHeight;
    private final float bottomHeight;
    private final float maxBottomHeight;

    private float downY;
    private int mode = MODE_NONE;
    private float pulled;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    checkAutoLoadMore();
                }
            };

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs are never read here, so sizes and switches come only from these fixed values and
     * the setters, whereas the library also takes them from its own XML attributes.
     */
    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headHeight = DensityUtil.dp2px(context, 60);
        maxHeadHeight = DensityUtil.dp2px(context, 120);
        bottomHeight = DensityUtil.dp2px(context, 50);
        maxBottomHeight = DensityUtil.dp2px(context, 100);
    }

    public void setHeaderView(IHeaderView header) {
        if (headerView != null) {
            removeView(headerView.getView());
        }
        headerView = header;
        if (header != null) {
            View view = header.getView();
            view.setVisibility(GONE);
            addView(view, headerParams(0));
        }
    }

    public void setBottomView(IBottomView bottom) {
        if (bottomView != null) {
            removeView(bottomView.getView());
        }
        bottomView = bottom;
        if (bottom != null) {
            View view = bottom.getView();
            view.setVisibility(GONE);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
            params.addRule(ALIGN_PARENT_BOTTOM);
            addView(view, params);
        }
    }

    /** A view fixed at the top; the content is laid out below it. */
    public void addFixedExHeader(View view) {
        View content = getContentView();
        if (fixedExHeader != null) {
            removeView(fixedExHeader);
        }
        fixedExHeader = view;
        if (view.getId() == NO_ID) {
            view.setId(View.generateViewId());
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_TOP);
        addView(view, params);
        if (content != null && content.getLayoutParams() instanceof LayoutParams) {
            ((LayoutParams) content.getLayoutParams()).addRule(BELOW, view.getId());
            content.requestLayout();
        }
        if (headerView != null) {
            headerView.getView().setLayoutParams(headerParams(headerView.getView().getLayoutParams().height));
        }
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /** Starts a refresh as if pulled down: shows the header and calls onRefresh. */
    public void startRefresh() {
        if (!enableRefresh || refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        if (headerView != null) {
            showPart(headerView.getView(), headHeight);
            headerView.startAnim(maxHeadHeight, headHeight);
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /** Starts loading more as if pulled up: shows the bottom view and calls onLoadMore. */
    public void startLoadMore() {
        if (!enableLoadmore || refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        if (bottomView != null) {
            showPart(bottomView.getView(), bottomHeight);
            bottomView.startAnim(maxBottomHeight, bottomHeight);
        }
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    /**
     * Hides the header at once; the library animates the header, and the content with it, back to
     * closed.
     */
    public void finishRefreshing() {
        refreshing = false;
        if (headerView != null) {
            headerView.onFinish();
            headerView.reset();
            hidePart(headerView.getView());
        }
    }

    /**
     * Hidden at once here too, with no closing animation.
     */
    public void finishLoadmore() {
        loadingMore = false;
        if (bottomView != null) {
            bottomView.onFinish();
            bottomView.reset();
            hidePart(bottomView.getView());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                mode = MODE_NONE;
                pulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_NONE) {
                    mode = pullMode(ev.getY() - downY);
                }
                return mode != MODE_NONE;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                mode = MODE_NONE;
                pulled = 0;
                return enableRefresh || enableLoadmore;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (mode == MODE_NONE) {
                    mode = pullMode(dy);
                }
                // Only the header or bottom view is resized over the content, which never moves,
                // whereas the library moves the content view along with the pull.
                if (mode == MODE_PULL_DOWN && headerView != null) {
                    pulled = Math.max(0, Math.min(dy, maxHeadHeight));
                    showPart(headerView.getView(), pulled);
                    headerView.onPullingDown(pulled / headHeight, maxHeadHeight, headHeight);
                } else if (mode == MODE_PULL_UP && bottomView != null) {
                    pulled = Math.max(0, Math.min(-dy, maxBottomHeight));
                    showPart(bottomView.getView(), pulled);
                    bottomView.onPullingUp(pulled / bottomHeight, maxBottomHeight, bottomHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private int pullMode(float dy) {
        View content = getContentView();
        if (refreshing || loadingMore || content == null) {
            return MODE_NONE;
        }
        if (dy > touchSlop && enableRefresh && headerView != null && !content.canScrollVertically(-1)) {
            return MODE_PULL_DOWN;
        }
        if (dy < -touchSlop && enableLoadmore && bottomView != null && !content.canScrollVertically(1)) {
            return MODE_PULL_UP;
        }
        return MODE_NONE;
    }

    private void release() {
        int released = mode;
        mode = MODE_NONE;
        if (released == MODE_PULL_DOWN && headerView != null) {
            if (pulled >= headHeight) {
                startRefresh();
            } else {
                headerView.reset();
                hidePart(headerView.getView());
            }
        } else if (released == MODE_PULL_UP && bottomView != null) {
            if (pulled >= bottomHeight) {
                startLoadMore();
            } else {
                bottomView.onPullReleasing(pulled / bottomHeight, maxBottomHeight, bottomHeight);
                bottomView.reset();
                hidePart(bottomView.getView());
            }
        }
        pulled = 0;
    }

    private void checkAutoLoadMore() {
        if (!autoLoadMore || !enableLoadmore || refreshing || loadingMore) {
            return;
        }
        View content = getContentView();
        if (content != null && content.isShown()
                && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    /** The first child that is not the header, bottom or fixed header view. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((headerView == null || child != headerView.getView())
                    && (bottomView == null || child != bottomView.getView())
                    && child != fixedExHeader) {
                return child;
            }
        }
        return null;
    }

    private LayoutParams headerParams(int height) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        if (fixedExHeader != null) {
            params.addRule(BELOW, fixedExHeader.getId());
        } else {
            params.addRule(ALIGN_PARENT_TOP);
        }
        return params;
    }

    private static void showPart(View view, float height) {
        view.getLayoutParams().height = Math.round(height);
        view.setVisibility(VISIBLE);
        view.requestLayout();
    }

    private static void hidePart(View view) {
        view.setVisibility(GONE);
        view.getLayoutParams().height = 0;
        view.requestLayout();
    }
}
