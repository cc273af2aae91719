/*
 * Binds the official-site page to two variables, WebViewNotificationModel and the AppSdkEntity
 * card, and redraws everything on each pass. Three view-model fields are observed as fields 0 to
 * 2: loaded, checked and rightIcon. A change to any of them marks the binding dirty, just as
 * setViewModel, setData or invalidateAll does, and leads to executeBindings. That pass sets the
 * visibility of the card and the check panel, fills colours and texts from the card, and attaches
 * the view model's five commands. themeColor derives the card background and checks builds the
 * check text.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.AppSdkEntity;
import com.dorvenix.gxzg.module.webview.WebViewNotificationModel;
import com.dorvenix.gxzg.ui.widget.UpMarqueeView;

/**
 * Binding of layout/fragment_webview_notification, the official-site page: a company card
 * (variable data: name, credit code, the site's addresses flipping in marqueeView, the check icon
 * in the banner theme's colours), the site's safety checks (shown while viewModel.checked), a
 * notice for addresses that are not the official site (layoutHint), and the web view.
 */
public class FragmentWebviewNotificationBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root and the thirteen named views fill slots 1 to 13, hence 14 in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * These four are public so the fragment can load pages, run the marquee and show or hide the
     * hint itself.
     */
    public final WebView webView;
    public final TextView tvMarquee;
    public final View layoutHint;
    public final UpMarqueeView marqueeView;
    private final View cardLayout;
    private final TextView tvCompanyName;
    private final ImageView ivRight;
    private final View checkLayout;
    private final TextView tvCheck;
    private final View tvCancel;
    private final View tvConfirm;
    private final View ivCloseHint;
    private final View tvEnterMain;
    /**
     * Either variable may be null; executeBindings reads both on each pass and copes with either
     * missing.
     */
    private WebViewNotificationModel viewModel;
    private AppSdkEntity data;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.tvMarquee, 2);
        sViewsWithIds.put(R.id.layoutHint, 3);
        sViewsWithIds.put(R.id.marqueeView, 4);
        sViewsWithIds.put(R.id.cardLayout, 5);
        sViewsWithIds.put(R.id.tvCompanyName, 6);
        sViewsWithIds.put(R.id.ivRight, 7);
        sViewsWithIds.put(R.id.checkLayout, 8);
        sViewsWithIds.put(R.id.tvCheck, 9);
        sViewsWithIds.put(R.id.tvCancel, 10);
        sViewsWithIds.put(R.id.tvConfirm, 11);
        sViewsWithIds.put(R.id.ivCloseHint, 12);
        sViewsWithIds.put(R.id.tvEnterMain, 13);
    }

    public FragmentWebviewNotificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentWebviewNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: loaded, checked and rightIcon, registered in executeBindings as
        // 0, 1 and 2.
        super(bindingComponent, root, 3);
        webView = (WebView) bindings[1];
        tvMarquee = (TextView) bindings[2];
        layoutHint = (View) bindings[3];
        marqueeView = (UpMarqueeView) bindings[4];
        cardLayout = (View) bindings[5];
        tvCompanyName = (TextView) bindings[6];
        ivRight = (ImageView) bindings[7];
        checkLayout = (View) bindings[8];
        tvCheck = (TextView) bindings[9];
        tvCancel = (View) bindings[10];
        tvConfirm = (View) bindings[11];
        ivCloseHint = (View) bindings[12];
        tvEnterMain = (View) bindings[13];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(WebViewNotificationModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    public void setData(AppSdkEntity data) {
        this.data = data;
        invalidateAll();
    }

    /**
     * Variable 11 is the view model (viewModel), 2 the company card (data).
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 11) {
            setViewModel((WebViewNotificationModel) variable);
            return true;
        }
        if (variableId == 2) {
            setData((AppSdkEntity) variable);
            return true;
        }
        // Any id other than 11 or 2 is not in this layout.
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change to any of the three registered fields schedules a full pass; the field id is
        // not examined.
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared before reading, so a field change during the pass schedules another one.
        dirty = false;
        WebViewNotificationModel vm = viewModel;
        ObservableBoolean loaded = vm == null ? null : vm.loaded;
        ObservableBoolean checked = vm == null ? null : vm.checked;
        ObservableField<Drawable> rightIcon = vm == null ? null : vm.rightIcon;
        // Registering again each pass follows the current view model; with a null view model each
        // slot is unregistered.
        updateRegistration(0, loaded);
        updateRegistration(1, checked);
        updateRegistration(2, rightIcon);

        // The card shows only when the page has loaded and card data is set; for example, loaded
        // true with data null gives GONE.
        cardLayout.setVisibility(loaded != null && loaded.get() && data != null ? View.VISIBLE : View.GONE);
        // Same rule for the check panel: checked must be true and the card present, because the
        // panel's text comes from the card.
        checkLayout.setVisibility(checked != null && checked.get() && data != null ? View.VISIBLE : View.GONE);
        // A null icon, or a null view model, clears the image.
        ivRight.setImageDrawable(rightIcon == null ? null : rightIcon.get());

        AppSdkEntity card = data;
        // Without a card, texts and colours keep what they had; only visibility, the icon and the
        // clicks are updated.
        if (card != null) {
            boolean white = card.getWhite();
            // A white card gets dark text and every other theme gets white text; getWhite is also
            // the first test in themeColor, so the two agree.
            int textColor = white ? Color.parseColor("#333333") : Color.WHITE;
            cardLayout.setBackgroundColor(themeColor(card));
            tvCompanyName.setTextColor(textColor);
            tvMarquee.setTextColor(textColor);
            tvCompanyName.setText(card.getCompanyName());
            // The localized prefix string followed directly by the card's credit code.
            tvMarquee.setText(tvMarquee.getResources().getString(R.string.web_card_credit_code) + card.getCreditCode());
            tvCheck.setText(checks(card));
        }

        // Each click goes to a view model command; with a null view model all five get null
        // commands.
        ClickBindingAdapter.onClickCommand(ivRight, vm == null ? null : vm.toggleCheckCommand, false);
        ClickBindingAdapter.onClickCommand(tvConfirm, vm == null ? null : vm.confirmCommand, false);
        ClickBindingAdapter.onClickCommand(tvCancel, vm == null ? null : vm.cancelCommand, false);
        ClickBindingAdapter.onClickCommand(ivCloseHint, vm == null ? null : vm.closeHintCommand, false);
        ClickBindingAdapter.onClickCommand(tvEnterMain, vm == null ? null : vm.enterMainCommand, false);
    }

    /**
     * The card's background in the company's banner theme.
     */
    private static int themeColor(AppSdkEntity card) {
        // The flags are tested in a fixed order and the first true one wins, so a card flagged
        // both white and green is white; with no flag set, the last colour is used.
        if (card.getWhite()) {
            return Color.WHITE;
        } else if (card.getGreen()) {
            return Color.parseColor("#21B35B");
        } else if (card.getGold()) {
            return Color.parseColor("#C9A063");
        } else if (card.getBlack()) {
            return Color.parseColor("#333333");
        } else if (card.getBluePro()) {
            return Color.parseColor("#0D5BD1");
        }
        return Color.parseColor("#1C8AFF");
    }

    /**
     * One line per safety check: its name and result.
     */
    private static String checks(AppSdkEntity card) {
        // Without safety info the text is empty, and that still replaces the previous text.
        AppSdkEntity.SafeInfoBean info = card.getSafeInfo();
        if (info == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        // Each check that is present adds one line and a missing one leaves no gap; with only the
        // hijack and gua checks present, the text is two lines, hijack first.
        if (info.getWebStateHijack() != null) {
            line(text, info.getWebStateHijack().getName(), info.getWebStateHijack().getSafeText());
        }
        if (info.getWebStateCheat() != null) {
            line(text, info.getWebStateCheat().getName(), info.getWebStateCheat().getSafeText());
        }
        if (info.getWebStateGua() != null) {
            line(text, info.getWebStateGua().getName(), info.getWebStateGua().getSafeText());
        }
        return text.toString();
    }

    private static void line(StringBuilder text, String name, String result) {
        // The newline goes before every line but the first, so the text never starts or ends with
        // one.
        if (text.length() > 0) {
            text.append('\n');
        }
        // Name and result are joined by a full-width colon: name "A" and result "B" give "A：B".
        text.append(name).append("：").append(result);
    }
}
