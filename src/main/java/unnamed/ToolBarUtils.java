/*
 * Wraps the title bar view of activity_base. The constructor finds each child once and makes the
 * back arrow call the activity's onBackPressed. For an AppCompatActivity, it also installs the
 * inner bar as the support action bar with the built-in title hidden, so only toolbar_title shows
 * a title. Setters that give an action text or an image also make that view visible, and the
 * visibility setters let a page hide it again. Each listener setter replaces the earlier listener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dorvenix.gxzg.R;

/**
 * Controls the shared title bar of activity_base (the page's action bar): title, left and right
 * text actions, the right image action, the back arrow and the divider line. Every setter returns
 * this for chaining.
 */
public class ToolBarUtils {
    /**
     * Used for string and colour lookups, and for the default back behaviour.
     */
    private final Activity activity;
    private final View toolbar;
    private final TextView title;
    private final TextView action;
    private final TextView leftAction;
    private final ImageView navigation;
    private final ImageView rightImg;
    private final View line;

    public ToolBarUtils(Activity activity, View toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
        // Every id must exist in the bar layout; a missing one leaves a null field, and the
        // setters that use it then fail.
        title = toolbar.findViewById(R.id.toolbar_title);
        action = toolbar.findViewById(R.id.toolbar_action);
        leftAction = toolbar.findViewById(R.id.toolbar_left_action);
        navigation = toolbar.findViewById(R.id.toolbar_navigation);
        rightImg = toolbar.findViewById(R.id.toolbar_right_img);
        line = toolbar.findViewById(R.id.toolbar_line);
        // Default back behaviour; setNavigationOnClickListener replaces it.
        navigation.setOnClickListener(v -> activity.onBackPressed());
        // The bar is the page's action bar, so a page's options menu shows at its end.
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).setSupportActionBar(toolbar.findViewById(R.id.toolbar_bar));
            ((AppCompatActivity) activity).getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    public ToolBarUtils hideToolBar() {
        // GONE rather than INVISIBLE, so the hidden bar gives up its space.
        toolbar.setVisibility(View.GONE);
        return this;
    }

    public ToolBarUtils hideLine() {
        line.setVisibility(View.GONE);
        return this;
    }

    public ToolBarUtils setTitle(int resId) {
        // Resolves the string through the activity, then uses the String overload.
        return setTitle(activity.getString(resId));
    }

    public ToolBarUtils setTitle(String text) {
        title.setText(text);
        return this;
    }

    public String getTitle() {
        return title.getText().toString();
    }

    public ToolBarUtils setActionText(int resId) {
        action.setText(resId);
        // Showing the action here means a page only has to set its text.
        action.setVisibility(View.VISIBLE);
        return this;
    }

    public ToolBarUtils setActionTextColor(int colorRes) {
        // colorRes must be a colour resource id, not a colour value; it is resolved against the
        // activity.
        action.setTextColor(ContextCompat.getColor(activity, colorRes));
        return this;
    }

    public ToolBarUtils setActionVisible(int visibility) {
        // Takes View.VISIBLE, View.INVISIBLE or View.GONE.
        action.setVisibility(visibility);
        return this;
    }

    public ToolBarUtils setOnActionClickListener(View.OnClickListener listener) {
        action.setOnClickListener(listener);
        return this;
    }

    public ToolBarUtils setLeftActionText(int resId) {
        leftAction.setText(resId);
        leftAction.setVisibility(View.VISIBLE);
        return this;
    }

    public ToolBarUtils setLeftTextColor(int colorRes) {
        leftAction.setTextColor(ContextCompat.getColor(activity, colorRes));
        return this;
    }

    public ToolBarUtils setLeftActionVisible(int visibility) {
        leftAction.setVisibility(visibility);
        return this;
    }

    public ToolBarUtils setLeftActionListener(View.OnClickListener listener) {
        leftAction.setOnClickListener(listener);
        return this;
    }

    public ToolBarUtils showNavigation(boolean show) {
        // GONE rather than INVISIBLE, so the hidden arrow takes no space.
        navigation.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public ToolBarUtils setNavigationOnClickListener(View.OnClickListener listener) {
        // Replaces the default onBackPressed listener set in the constructor.
        navigation.setOnClickListener(listener);
        return this;
    }

    public ToolBarUtils setRightActionImg(int resId) {
        rightImg.setImageResource(resId);
        // As with the text actions, setting the image also shows it.
        rightImg.setVisibility(View.VISIBLE);
        return this;
    }

    public ToolBarUtils setRightImgClickListener(View.OnClickListener listener) {
        rightImg.setOnClickListener(listener);
        return this;
    }

    public ToolBarUtils hideRightActionImg() {
        rightImg.setVisibility(View.GONE);
        return this;
    }
}
