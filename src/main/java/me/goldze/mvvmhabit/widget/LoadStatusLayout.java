/*
 * Switches a frame between its first child, the content, and two inflated overlays, a loading view
 * and a no-data view, according to an integer status. build() must run before anything else: it
 * takes the first child as content, inflates both overlays, looks up their inner views and adds
 * them. It runs from onFinishInflate or from the first setStatus. The setters change text, images
 * and visibility of those inner views and store listeners that onClick dispatches by view id; most
 * setters do nothing until build has run, because the views they touch are still null.
 */
package me.goldze.mvvmhabit.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dorvenix.gxzg.R;

public class LoadStatusLayout extends FrameLayout implements View.OnClickListener {
    private TextView btnTextView;
    private ImageView noMoreImageView;
    private TextView tipsTextView;
    private View progressBar;
    private LinearLayout loadingLayout;
    private LinearLayout emptyContentLayout;
    private Context context;
    private ImageView statusImageView;
    private TextView emptyTextView;
    private TextView actionTextView;
    private String emptyText;
    private String actionText;
    private View.OnClickListener retryListener;
    private View.OnClickListener actionListener;
    private Drawable emptyDrawable;
    private View loadingView;
    private View noDataView;
    private View contentView;
    private View.OnClickListener focusListener;
    private View emptyActionView;

    public LoadStatusLayout(@NonNull Context context) {
        this(context, null);
    }

    public LoadStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public LoadStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }

    /**
     * Runs from onFinishInflate, or from the first setStatus when the layout is created in code.
     */
    private void build() {
        // Only index 0 becomes the content view; a layout made in code with no children has no
        // content view, so every content branch in setStatus is skipped.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
            contentView.setVisibility(GONE);
        }

        // Inflated without a parent, so the roots get the frame's default layout params when
        // addView attaches them below.
        loadingView = LayoutInflater.from(context).inflate(R.layout.layout_empty_loading, null);
        noDataView = LayoutInflater.from(context).inflate(R.layout.layout_empty_nodata, null);

        emptyTextView = noDataView.findViewById(R.id.tv_empty);
        actionTextView = noDataView.findViewById(R.id.tvAction);
        tipsTextView = noDataView.findViewById(R.id.tvTips);
        statusImageView = noDataView.findViewById(R.id.ivStatus);
        btnTextView = noDataView.findViewById(R.id.tvBtn);
        emptyContentLayout = noDataView.findViewById(R.id.llEmptyContent);
        noMoreImageView = noDataView.findViewById(R.id.ivNoMore);
        loadingLayout = loadingView.findViewById(R.id.llLoading);
        progressBar = loadingView.findViewById(R.id.pbLoading);
        // tv_empty_action sits in the loading overlay, not the no-data one, and its clicks go to
        // focusListener.
        emptyActionView = loadingView.findViewById(R.id.tv_empty_action);

        if (!TextUtils.isEmpty(actionText)) {
            actionTextView.setText(actionText);
        }
        emptyTextView.setOnClickListener(this);
        emptyActionView.setOnClickListener(this);
        actionTextView.setOnClickListener(this);
        statusImageView.setOnClickListener(this);
        // Order matters: the loading view is added last, so it is drawn above both the content and
        // the no-data view, which status 15 relies on to overlay the content.
        addView(noDataView);
        addView(loadingView);
        // A listener given to setOnActionCmd before build could not show the action text then, so
        // it is shown here.
        if (actionListener != null) {
            actionTextView.setVisibility(VISIBLE);
        }
        // loadingView is already set at this point, so setStatus does not call build again; the
        // starting state is content shown and both overlays hidden.
        setStatus(11);


    }

    /**
     * Pins both overlays to the top with fixed margins of 50 and 124 pixels; before build the
     * fields are null and nothing changes.
     */
    public void fixCoordinatorLayout() {
        if (emptyContentLayout != null) {
            emptyContentLayout.setGravity(Gravity.TOP);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) emptyContentLayout.getLayoutParams();
            layoutParams.topMargin = 50;
            emptyContentLayout.setLayoutParams(layoutParams);
        }

        if (loadingLayout != null) {
            loadingLayout.setGravity(Gravity.TOP);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) loadingLayout.getLayoutParams();
            layoutParams.topMargin = 124;
            loadingLayout.setLayoutParams(layoutParams);
        }


    }

    public View getEmptyView() {
        return emptyContentLayout;

    }


    public View getTipView() {
        return tipsTextView;

    }

    /**
     * No null check here, so this method and hideTvEmptyText need build to have run first.
     */
    public void hideIvStatus() {
        statusImageView.setVisibility(GONE);
    }

    public void hideTvEmptyText() {
        emptyTextView.setVisibility(GONE);

    }

    public void isShowActionText(int visibility) {
        if (actionTextView != null) {
            actionTextView.setVisibility(visibility);
        }
    }


    @Override
    public void onClick(View view) {
        // Taps on tvAction reach actionListener, on tv_empty_action focusListener and on ivStatus
        // retryListener; other ids, including tv_empty which is also registered, call no listener.
        if (view.getId() == R.id.tvAction) {
            if (actionListener != null) {
                actionListener.onClick(view);
            }
        } else if (view.getId() == R.id.tv_empty_action) {
            if (focusListener != null) {
                focusListener.onClick(view);
            }
        } else {
            if (view.getId() == R.id.ivStatus) {
                if (retryListener != null) {
                    retryListener.onClick(view);
                }
            }

        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            Log.d("LoadStatusLayout", "onFinishInflate() called" + getChildAt(i));
        }

        build();
    }

    public void setActionText(int resId) {
        setActionText(getContext().getString(resId));
    }

    public void setActionText(String text) {
        if (actionTextView != null) {
            actionTextView.setText(text);
        }

    }

    public void setActionText(SpannableStringBuilder spannableStringBuilder) {
        if (actionTextView != null) {
            actionTextView.setText(spannableStringBuilder);
        }

    }


    public void setActionTextColor(int color) {
        if (actionTextView != null) {
            actionTextView.setTextColor(color);
        }

    }

    public void setBtnBackground(int resId) {
        if (btnTextView != null) {
            // Setting a background or a text also makes the button visible.
            btnTextView.setBackgroundResource(resId);
            btnTextView.setVisibility(VISIBLE);
        }

    }

    public void setBtnListener(View.OnClickListener listener) {
        if (btnTextView != null) {
            btnTextView.setOnClickListener(listener);
        }
    }

    public void setBtnText(int resId) {
        if (btnTextView != null) {
            btnTextView.setText(resId);
            btnTextView.setVisibility(VISIBLE);
        }

    }

    public void setBtnVisibility(int visibility) {
        if (btnTextView != null) {
            btnTextView.setVisibility(visibility);
        }

    }

    public void setEmptyImage(int resId) {
        // The drawable is kept in emptyDrawable, so each later setStatus(12) shows it again,
        // unlike setIvStatus, whose image status 12 overwrites; statusImageView must already
        // exist.
        emptyDrawable = ContextCompat.getDrawable(getContext(), resId);
        statusImageView.setImageDrawable(emptyDrawable);
    }

    public void setEmptyText(String emptyText) {
        if (emptyTextView != null) {
            // Null or empty text shows custom_loading_nodata, but the raw value is stored, so
            // setEmptyText("") followed by setStatus(13) still shows txt_empty_error. Called
            // before build, the value is not stored at all.
            emptyTextView.setText(TextUtils.isEmpty(emptyText) ? getContext().getString(R.string.custom_loading_nodata) : emptyText);
            this.emptyText = emptyText;
        }
    }

    public void setEmptyText(int resId) {
        setEmptyText(getContext().getString(resId));
    }

    public void setIvStatus(int resId) {
        if (statusImageView != null) {
            statusImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
        }
    }

    public void setNoMoreVisibility(int visibility) {
        if (noMoreImageView != null) {
            noMoreImageView.setVisibility(visibility);
        }
    }

    public void setOnActionCmd(View.OnClickListener listener) {
        if (actionTextView != null) {
            // Shows the action text if the views exist; otherwise build shows it once it finds the
            // stored listener.
            actionTextView.setVisibility(View.VISIBLE);
        }
        actionListener = listener;

    }

    public void setOnFocusAction(View.OnClickListener listener) {
        focusListener = listener;
    }

    public void setOnRetry(View.OnClickListener listener) {
        retryListener = listener;
    }

    /**
     * 10 shows the loading overlay, 11 and any unknown value show the content, 12 to 14 show the
     * no-data view with different text and images, and 15 shows the content with the loading view
     * over it.
     */
    public void setStatus(int status) {
        // Lazy build for a layout created in code; build ends with setStatus(11), and then this
        // call applies the requested status.
        if (loadingView == null) {
            build();
        }
        switch (status) {
            case 10:
                if (contentView != null) {
                    contentView.setVisibility(GONE);
                }
                if (noDataView != null) {
                    noDataView.setVisibility(GONE);
                }
                progressBar.setVisibility(VISIBLE);
                emptyActionView.setVisibility(VISIBLE);
                loadingView.setVisibility(VISIBLE);
                break;
            case 11:
                if (contentView != null) {
                    contentView.setVisibility(VISIBLE);
                }
                if (noDataView != null) {
                    noDataView.setVisibility(GONE);
                }
                loadingView.setVisibility(GONE);
                break;
            case 12:
                if (contentView != null) {
                    contentView.setVisibility(GONE);
                }
                if (noDataView != null) {
                    noDataView.setVisibility(VISIBLE);
                }
                // Status 12 always reapplies emptyDrawable, defaulting it to ic_empty on first
                // use, which undoes the network image set by status 14.
                if (emptyDrawable != null) {
                    statusImageView.setImageDrawable(emptyDrawable);
                } else {
                    emptyDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_empty);
                    statusImageView.setImageDrawable(emptyDrawable);
                }
                setEmptyText(emptyText);
                // Tips are shown only when text was set, for example through setTips; status 14
                // hides them again.
                tipsTextView.setVisibility(TextUtils.isEmpty(tipsTextView.getText()) ? GONE : VISIBLE);
                loadingView.setVisibility(GONE);
                break;
            case 13:
                if (contentView != null) {
                    contentView.setVisibility(GONE);
                }
                if (noDataView != null) {
                    noDataView.setVisibility(VISIBLE);
                    // Status 13 keeps whatever image was shown last, so right after status 14 it
                    // still shows ic_network_error.
                    if (TextUtils.isEmpty(emptyText)) {
                        emptyTextView.setText(R.string.txt_empty_error);
                    } else {
                        emptyTextView.setText(emptyText);
                    }
                }
                loadingView.setVisibility(GONE);
                break;
            case 14:
                if (contentView != null) {
                    contentView.setVisibility(GONE);
                }
                if (noDataView != null) {
                    noDataView.setVisibility(VISIBLE);
                    // Fixed text and image that ignore emptyText and emptyDrawable, so
                    // setEmptyText does not change how this state looks.
                    emptyTextView.setText(R.string.toast_network_error);
                    tipsTextView.setVisibility(View.GONE);
                    statusImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_network_error));
                }
                loadingView.setVisibility(GONE);
                break;
            case 15:
                // Without a content view nothing changes for status 15. Otherwise the loading
                // overlay is shown with its progress bar and action view hidden, while noDataView
                // keeps its previous visibility.
                if (contentView != null) {
                    contentView.setVisibility(VISIBLE);
                    loadingView.setVisibility(VISIBLE);
                    progressBar.setVisibility(GONE);
                    emptyActionView.setVisibility(View.GONE);
                }
                break;
            default:
                if (contentView != null) {
                    contentView.setVisibility(VISIBLE);
                }
                if (noDataView != null) {
                    noDataView.setVisibility(GONE);
                }
                loadingView.setVisibility(GONE);
                break;
        }

    }

    public void setTips(int resId) {
        setTips(getContext().getString(resId));
    }

    public void setTips(String s) {
        // Makes the tips visible at once; a later setStatus(12) hides them again only if the text
        // is empty.
        if (tipsTextView != null) {
            tipsTextView.setVisibility(VISIBLE);
            tipsTextView.setText(s);
        }

    }


}
