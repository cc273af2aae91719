/*
 * Builds the title, text and link of a share, either from setData or from the hosting dialog's
 * arguments, and turns them into plain-text ACTION_SEND intents run by the bound commands.
 * loadData reads the arguments only while shareType is still 0, so a nonzero type set earlier by
 * setData keeps its values. Targeted entries restrict the intent to one package and fall back to a
 * toast when nothing resolves; the chooser and copy-link entries need no particular app. Every
 * command ends by flipping dismissEvent, which the panel observes to close itself.
 */
package com.dorvenix.gxzg.ui.dialog;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseActivity;
import com.dorvenix.gxzg.model.BuyProductListEntity;
import com.dorvenix.gxzg.module.search.companyaddress.endshare.EndShareFragment;
import com.dorvenix.gxzg.module.webview.WebViewFragment;
import com.dorvenix.repository.model.ScanResultEntity;
import com.dorvenix.repository.model.ShareEntity;

import java.io.Serializable;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;
import unnamed.ToastUtils;

/**
 * What the share panel shares: a title, a text and a link, given by shareData (see setData) or
 * read from the dialog's arguments (KEY_WEB_SHARE_ENTITY, or KEY_BUY_PRODUCT_INFO with a buy
 * product or a scan result). The social apps' sharing services are not part of this app: the
 * WeChat, Moments, QQ and Weibo entries hand the text to that app through Android's share intent
 * (when installed); "copy link" and "more" (the system share sheet) work on their own. Every entry
 * closes the panel.
 */
public class ShareViewModel extends BaseViewModel {
    /**
     * Package names used to restrict the share intent to a single app; the WeChat package serves
     * both the chat and the Moments entries.
     */
    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";
    private static final String WEIBO = "com.sina.weibo";

    public final ShareState shareState = new ShareState();
    /**
     * 0 means no type chosen yet; loadData relies on that to decide whether to read the dialog's
     * arguments.
     */
    private int shareType;
    /**
     * These start empty and most branches fill them through orEmpty, so a missing value adds
     * nothing to the shared text.
     */
    private String title = "";
    private String content = "";
    private String url = "";

    public class ShareState {
        /** Any change closes the panel. */
        public final ObservableBoolean dismissEvent = new ObservableBoolean(false);
    }

    public final BindingCommand weChatCommand = new BindingCommand(() -> shareTo(WECHAT, R.string.txt_share_wechat));
    /**
     * Same package and intent as the WeChat entry; the two differ only in the app name used in the
     * missing-app toast.
     */
    public final BindingCommand momentsCommand = new BindingCommand(() -> shareTo(WECHAT, R.string.txt_share_moments));
    public final BindingCommand qqCommand = new BindingCommand(() -> shareTo(QQ, R.string.txt_share_qq));
    public final BindingCommand weiboCommand = new BindingCommand(() -> shareTo(WEIBO, R.string.txt_share_weibo));
    public final BindingCommand copyLinkCommand = new BindingCommand(this::copyLink);
    /**
     * The chooser wraps the same intent without a package, so any app that accepts plain text can
     * be picked.
     */
    public final BindingCommand moreCommand = new BindingCommand(() -> {
        Intent chooser = Intent.createChooser(shareIntent(), getString(R.string.txt_share_to));
        startShare(chooser);
        dismiss();
    });
    public final BindingCommand cancelCommand = new BindingCommand(this::dismiss);

    public ShareViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Share values given by the caller, read by what that caller means. The company and product
     * bar (EndShareFragment) passes (objectType, objectId, businessName, companyName,
     * companyAddress, companyPhone, barCode, companyEmail, shareType): a company shares its name
     * with the address and phone where given; a product fills the slots as (2, id, companyName,
     * ascriptionType, productName, price, barCode, img, genre) and shares its name, company and
     * bar code. A web page passes (4, newsId, ...): the page's title and its news link. Other
     * callers pass a title, a text and a link.
     */
    public void setData(int shareType, String shareTitle, String shareContent, String shareUrl, String shareImage,
                        String shareExtra, String subtitle, String description, int resultCode) {
        // Stored before branching; a nonzero type here makes the later loadData skip the
        // arguments.
        this.shareType = shareType;
        // The host is the fragment that contains the share dialog; with no fragment it stays null
        // and only the type checks below apply.
        Fragment host = getFragment() == null ? null : getFragment().getParentFragment();
        // For a product, shareImage holds the product name, shareContent the company and subtitle
        // the bar code. For example, name N, company C and bar code 123 give title N and content C
        // and 123 on two lines. url is left as it was.
        if (host instanceof EndShareFragment && shareType == 2) {
            title = orEmpty(shareImage);
            content = lines(shareContent, subtitle);
        } else if (host instanceof EndShareFragment) {
            // For a company, shareContent is the business name and shareUrl the company name; the
            // business name wins when present. Address (shareImage) and phone (shareExtra) form
            // the text, and blanks are skipped.
            title = TextUtils.isEmpty(shareContent) ? orEmpty(shareUrl) : shareContent;
            content = lines(shareImage, shareExtra);
        } else if (shareType == 4) {
            // The title comes from the host activity's toolbar, and shareTitle carries only the
            // news id used in the link; content is not touched in this branch.
            title = getActivity() instanceof BaseActivity ? ((BaseActivity<?, ?>) getActivity()).getToolBar().getTitle() : "";
            url = WebViewFragment.officialUrl("webapp/news?id=" + shareTitle);
        } else {
            title = orEmpty(shareTitle);
            content = orEmpty(shareContent);
            url = orEmpty(shareUrl);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        Fragment dialog = getFragment();
        Bundle args = dialog == null ? null : dialog.getArguments();
        // Nothing is read without arguments, or when setData has already chosen a type.
        if (args == null || shareType != 0) {
            return;
        }
        // KEY_SHARE_TYPE defaults to 0, so arguments without it leave shareType at 0, and a later
        // loadData would read the arguments again.
        shareType = args.getInt("KEY_SHARE_TYPE", 0);
        Serializable web = args.getSerializable("KEY_WEB_SHARE_ENTITY");
        Serializable product = args.getSerializable("KEY_BUY_PRODUCT_INFO");
        // The web entity wins when both keys are present. A product or scan result gives a title
        // and a company but no link, so copy link then copies the whole shared text.
        if (web instanceof ShareEntity) {
            ShareEntity entity = (ShareEntity) web;
            title = orEmpty(entity.getTitle());
            content = orEmpty(entity.getContent());
            url = orEmpty(entity.getShareUrl());
        } else if (product instanceof BuyProductListEntity) {
            BuyProductListEntity entity = (BuyProductListEntity) product;
            title = orEmpty(entity.getProductNameCn());
            content = orEmpty(entity.getEnterpriseNameCn());
        } else if (product instanceof ScanResultEntity) {
            ScanResultEntity entity = (ScanResultEntity) product;
            title = orEmpty(entity.getProductName());
            content = orEmpty(entity.getCompanyName());
        }
    }

    /** The text shared: title, text and link, each on its own line when present. */
    String shareText() {
        return lines(title, content, url);
    }

    /**
     * Joins the non-empty parts with newlines and skips null and empty ones, so no blank lines
     * appear; for example ("A", "", "B") gives "A\nB", and all-empty input gives "".
     */
    private static String lines(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        return text.toString();
    }

    private Intent shareIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The subject carries the title alone, while the text repeats it together with content and
        // url.
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, shareText());
        return intent;
    }

    /**
     * appName is a string resource id used only in the missing-app toast. resolveActivity returns
     * null when the package has no activity for a text/plain send, which includes the app not
     * being installed; in every case the panel closes.
     */
    private void shareTo(String packageName, int appName) {
        Intent intent = shareIntent().setPackage(packageName);
        if (intent.resolveActivity(getApplication().getPackageManager()) == null) {
            ToastUtils.showLong(getString(R.string.toast_share_app_missing, getString(appName)));
        } else {
            startShare(intent);
        }
        dismiss();
    }

    /**
     * Starting from the dialog fragment keeps the share in the current task. With no attached
     * context the application context is used instead, and that needs FLAG_ACTIVITY_NEW_TASK or
     * startActivity throws.
     */
    private void startShare(Intent intent) {
        Fragment dialog = getFragment();
        if (dialog != null && dialog.getContext() != null) {
            dialog.startActivity(intent);
        } else {
            getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Copies the url, or the whole share text when there is no url, with the title as the clip
     * label. If the clipboard service is unavailable nothing is copied and no toast shows, but the
     * panel still closes.
     */
    private void copyLink() {
        String link = TextUtils.isEmpty(url) ? shareText() : url;
        ClipboardManager clipboard = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(title, link));
            ToastUtils.showLong(R.string.toast_share_link_copied);
        }
        dismiss();
    }

    /**
     * Flips the value instead of setting it to true, so every call changes the value and notifies
     * observers even after an earlier close; observers must react to any change, not only to true.
     */
    private void dismiss() {
        shareState.dismissEvent.set(!shareState.dismissEvent.get());
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
