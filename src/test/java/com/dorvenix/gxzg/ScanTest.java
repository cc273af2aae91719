/*
 * Drives the scan screen, the trace-code web page and the no-result page under Robolectric against
 * a local backend started for each test. A bar or QR code is drawn with zxing, centred on a white
 * picture and handed to PictureCamera. CaptureFragment is then opened inside ContainerActivity,
 * and the next started intent shows where the code led. The helpers poll while moving the main
 * looper's clock forward, so timed camera frames and replies arrive during a wait. Screens are
 * opened through open, and the resulting page is read through next and args, which unwrap the
 * fragment name and argument bundle that ContainerActivity carries.
 */
package com.dorvenix.gxzg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.backend.BackendServer;
import com.dorvenix.gxzg.base.ContainerActivity;
import com.dorvenix.gxzg.module.capture.CaptureFragment;
import com.dorvenix.gxzg.module.mine.history.ScanHistoryListFragment;
import com.dorvenix.gxzg.module.product.detail.ProductDetailFragment;
import com.dorvenix.gxzg.module.scan.NoResultFragment;
import com.dorvenix.gxzg.module.webview.GxmCodeActivity;
import com.dorvenix.gxzg.module.webview.WebViewFragment;
import com.dorvenix.repository.model.ScanHistoryEntity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import device.camera.PictureCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApStatusManager;

/**
 * The scan screen with a camera that sees a picture (a real bar code or QR code, read by zxing),
 * where each code leads, and the "no result" page of an unknown bar code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
public class ScanTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so no test sees another test's server state;
     * its baseUrl is the prefix expected in web page URLs.
     */
    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.startBackend();
        app = RuntimeEnvironment.getApplication();
        // PictureCamera.show is also given null here and again in tearDown, so each test starts
        // and ends with no picture left over from another test.
        ApStatusManager.getInstance().setApStatus(0);
        PictureCamera.show(null);
    }

    @After
    public void tearDown() {
        PictureCamera.show(null);
        backend.stop();
    }

    @Test
    public void scanningAProductBarCodeOpensTheProductAndTheScanJoinsTheAccountAtSignIn() throws Exception {
        PictureCamera.show(picture("6954767412344", BarcodeFormat.EAN_13, 400, 120));
        // The picture must be set before the screen opens, because the camera starts delivering
        // frames as soon as the activity is set up.
        Activity capture = open(CaptureFragment.class.getName(), null);
        Intent page = next();
        assertEquals(ProductDetailFragment.class.getName(), page.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals("6954767412344", args(page).getString("KEY_BAR_CODE"));
        assertEquals("EAN_13", args(page).getString("KEY_BAR_TYPE"));
        // After handing the code on, the capture screen closes itself; the wait allows for that to
        // happen on a later looper turn.
        until(capture::isFinishing, 3000);

        // The intent the app started is not run by Robolectric on its own, so it is built into a
        // real activity here to load the product page.
        Activity detail = Robolectric.buildActivity(ContainerActivity.class, page).setup().get();
        View root = detail.getWindow().getDecorView();
        until(() -> AppDriver.texts(root).contains("天然矿泉水 550ml"), 10000);

        // the scan made signed out is in the account's 扫码记录 after sign-in
        until(() -> !LitePal.limit(10).find(ScanHistoryEntity.class).isEmpty(), 5000);
        // Signing in comes only after the local history row exists, so the merge of the signed-out
        // scan into the account is what is being checked.
        BuyTest.login(backend);
        View history = open(ScanHistoryListFragment.class.getName(), null).getWindow().getDecorView();
        // Waiting for an entry other than the scanned one first ensures the account's list has
        // loaded before asserting that the scanned product is also in it.
        until(() -> AppDriver.texts(history).contains("有机纯牛奶 250ml"), 10000);
        assertTrue(AppDriver.texts(history).contains("天然矿泉水 550ml"));
    }

    @Test
    public void scanningTraceCodesOpensTheirPages() throws Exception {
        PictureCamera.show(picture("http://example.invalid/gx/GX1001", BarcodeFormat.QR_CODE, 300, 300));
        Activity capture = open(CaptureFragment.class.getName(), null);
        Intent page = next();
        assertEquals(WebViewFragment.class.getName(), page.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        // The page is served from the test backend rather than from the code's own host: only the
        // last path segment GX1001 carries over, as GX1001.html under webapp/gx/.
        assertEquals(backend.baseUrl() + "webapp/gx/GX1001.html", args(page).getString("KEY_URL"));
        until(capture::isFinishing, 3000);

        // a code that jumps to its product
        PictureCamera.show(picture("https://m.example.cn/gx/GX1005?from=box", BarcodeFormat.QR_CODE, 300, 300));
        open(CaptureFragment.class.getName(), null);
        page = next();
        assertEquals(ProductDetailFragment.class.getName(), page.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        // The id is taken from the code's path with the GX prefix and the query dropped, so
        // GX1005?from=box gives 1005.
        assertEquals("1005", args(page).getString("KEY_ID"));

        // a campaign code with its own page
        PictureCamera.show(picture("https://m.example.cn/gx/GX3001", BarcodeFormat.QR_CODE, 300, 300));
        open(CaptureFragment.class.getName(), null);
        assertEquals(backend.baseUrl() + "webapp/gx/GX3001.html", args(next()).getString("KEY_URL"));
    }

    @Test
    public void aTraceCodesPageIsAnAppPageWhoseBridgeOpensTheCodeImage() throws Exception {
        PictureCamera.show(picture("http://example.invalid/gx/GX1001", BarcodeFormat.QR_CODE, 300, 300));
        open(CaptureFragment.class.getName(), null);
        Activity web = Robolectric.buildActivity(ContainerActivity.class, next()).setup().get();
        WebView view = web.findViewById(R.id.webView);
        // When the page is shown in the app, the loaded URL gains ?app=1, and the progress view is
        // hidden once it has loaded.
        assertEquals(backend.baseUrl() + "webapp/gx/GX1001.html?app=1", shadowOf(view).getLastLoadedUrl());
        assertEquals(View.GONE, web.findViewById(R.id.progressView).getVisibility());
        ((WebViewFragment.JsBridge) shadowOf(view).getJavascriptInterface("h5_android")).NWJSCallNativeApp("{\"action\":"
                + "\"showGXCodeImage\",\"data\":{\"type\":3,\"GXCodeUrl\":\"" + backend.baseUrl() + "mine/img/qr_applet.png\"}}");
        // The page's script is stood in for by calling the h5_android bridge directly with a
        // showGXCodeImage action, which must start GxmCodeActivity.
        assertEquals(GxmCodeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void unknownAndDisabledCodesAreToldAndScanningGoesOn() throws Exception {
        PictureCamera.show(picture("hello world", BarcodeFormat.QR_CODE, 300, 300));
        Activity capture = open(CaptureFragment.class.getName(), null);
        until(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        // Text with no known code format is reported by a toast instead of a page.
        assertEquals("未查询到该码的信息", ShadowToast.getTextOfLatestToast());

        // The toast shadow is cleared so that the next wait can only be satisfied by a toast shown
        // after the picture changes.
        ShadowToast.reset();
        PictureCamera.show(picture("https://m.example.cn/gx/GX9001", BarcodeFormat.QR_CODE, 300, 300));
        // a frame of the earlier picture may still be in decoding and be told once more
        until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("已停用"), 10000);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("已停用"));
        // Neither an unknown code nor a disabled one closes the scanner or starts a page, so
        // scanning carries on.
        assertFalse(capture.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aPickedPictureIsReadAndOneWithoutCodeIsTold() throws Exception {
        Activity capture = open(CaptureFragment.class.getName(), null);
        // The album button asks for content with ACTION_GET_CONTENT for a result; the reply is fed
        // back by hand as a file URI in the cache dir.
        capture.findViewById(R.id.albumImage).performClick();
        Intent pick = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file("blank.png", blank(300, 300))));
        // A plain white picture has no code, so the error view is shown and the no-code toast is
        // raised.
        until(() -> capture.findViewById(R.id.error).getVisibility() == View.VISIBLE, 5000);
        assertEquals(capture.getString(R.string.toast_capture_no_code), ShadowToast.getTextOfLatestToast());

        capture.findViewById(R.id.albumImage).performClick();
        pick = shadowOf(capture).getNextStartedActivityForResult().intent;
        Bitmap code = picture("6923450656181", BarcodeFormat.EAN_13, 400, 120);
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file("code.png", code)));
        Intent page = next();
        assertEquals("6923450656181", args(page).getString("KEY_BAR_CODE"));
        // A successful pick hides the error view that the earlier blank pick left visible.
        assertEquals(View.GONE, capture.findViewById(R.id.error).getVisibility());
    }

    @Test
    public void torchAndTipsFollowTheirButtons() throws Exception {
        Activity capture = open(CaptureFragment.class.getName(), null);
        // The camera is running as soon as the screen is set up.
        assertTrue(PictureCamera.last().isStarted());
        capture.findViewById(R.id.lightImage).performClick();
        until(() -> PictureCamera.last().isTorchOn(), 2000);
        assertTrue(capture.findViewById(R.id.lightImage).isSelected());
        capture.findViewById(R.id.helpImage).performClick();
        // The help button hides the hint layout, and the back button finishes the screen.
        until(() -> capture.findViewById(R.id.hintLayout).getVisibility() == View.GONE, 2000);
        capture.findViewById(R.id.backImage).performClick();
        until(capture::isFinishing, 2000);
    }

    @Test
    public void noResultPageShowsTheCodeAndOtherProducts() throws Exception {
        Activity noResult = open(NoResultFragment.class.getName(), noResultArgs());
        View root = noResult.getWindow().getDecorView();
        ImageView barcode = noResult.findViewById(R.id.barcodeImage);
        until(() -> barcode.getDrawable() != null, 5000);
        Bitmap drawn = ((BitmapDrawable) barcode.getDrawable()).getBitmap();
        // The drawn bars are padded with 40 px of white on each side, for example 80 px wider and
        // taller in total, to give the reader a margin around them before decoding.
        assertEquals("6900000000021", read(onWhite(drawn, drawn.getWidth() + 80, drawn.getHeight() + 80)));
        // The source line is the string resource filled with the comFrom value from the response
        // in noResultArgs.
        assertEquals(noResult.getString(R.string.txt_product_detail_code_come_from, "中国物品编码中心"),
                ((TextView) noResult.findViewById(R.id.comeFromText)).getText().toString());

        until(() -> AppDriver.texts(root).contains("天然矿泉水 550ml"), 10000);
        assertTrue(AppDriver.texts(root).contains("有机纯牛奶 250ml"));
        View row = find(root, "天然矿泉水 550ml");
        // The text view is climbed up to the view that is a direct child of the RecyclerView, the
        // row item that handles the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent page = next();
        assertEquals(ProductDetailFragment.class.getName(), page.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals("1005", args(page).getString("KEY_ID"));
    }

    @Test
    public void anUnknownCodeOfAKnownCompanysPrefixListsItsDealersInstead() throws Exception {
        Bundle product = new Bundle();
        product.putString("KEY_BAR_CODE", "6901234500042");
        // A product page for a code the backend cannot find starts the no-result page, which is
        // then built from the next intent.
        open(ProductDetailFragment.class.getName(), product);
        ContainerActivity noResult = Robolectric.buildActivity(ContainerActivity.class, next()).setup().get();
        // The dealer list is a child fragment added after loading, so it is polled for rather than
        // read right away.
        until(() -> dealerList(noResult) != null, 5000);
        Bundle dealers = dealerList(noResult).getArguments();
        assertEquals(3, dealers.getInt("KEY_DEALER_NUM"));
        assertEquals("6901234500042", dealers.getString("KEY_BAR_CODE"));
        until(() -> AppDriver.texts(noResult.getWindow().getDecorView()).contains("余杭粮油批发部"), 10000);
    }

    // ------------------------------------------------------------------ helpers

    /** AppDriver.waitUntil with the main looper's clock moving on, so the camera's timed frames come. */
    private static void until(BooleanSupplier condition, long timeoutMs) throws Exception {
        // Each poll first idles the main looper for 50 ms, so posted and delayed work runs between
        // checks.
        AppDriver.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        }, timeoutMs);
    }

    /**
     * Returns null until the content fragment's child in frame_container is a DealerListFragment.
     */
    private static androidx.fragment.app.Fragment dealerList(ContainerActivity activity) {
        androidx.fragment.app.Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        androidx.fragment.app.Fragment child = page.getChildFragmentManager().findFragmentById(R.id.frame_container);
        return child instanceof com.dorvenix.gxzg.module.company.DealerListFragment ? child : null;
    }

    private static Bundle noResultArgs() {
        Bundle args = new Bundle();
        // A canned reply in the shape the no-result page reads, carrying the bar code and its
        // source, so the page can be opened without a scan.
        args.putString("response", "{\"genre\":3,\"haveBusinessList\":0,\"companyName\":\"\","
                + "\"codeInfo\":{\"barCode\":\"6900000000021\",\"comFrom\":\"中国物品编码中心\"}}");
        args.putString("oneCode", "6900000000021");
        args.putString("barcode_type", "EAN_13");
        return args;
    }

    /**
     * The fragment class name goes in NAME_FRAGMENT and its arguments in BUNDLE; setup() runs the
     * activity through create, start and resume.
     */
    private Activity open(String fragment, Bundle args) {
        Intent intent = new Intent(app, ContainerActivity.class).putExtra(ContainerActivity.NAME_FRAGMENT, fragment);
        if (args != null) {
            intent.putExtra(ContainerActivity.BUNDLE, args);
        }
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    /** The page the app opened next (the gallery picks in between are passed over). */
    private Intent next() throws Exception {
        // A one-element array holds the result, because the lambda may only capture effectively
        // final locals.
        Intent[] found = new Intent[1];
        // Each getNextStartedActivity call removes one intent, so implicit intents with no
        // component, such as the gallery pick, are consumed and skipped until a page intent comes.
        until(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null && found[0].getComponent() != null, 10000);
        return found[0];
    }

    private static Bundle args(Intent page) {
        return page.getBundleExtra(ContainerActivity.BUNDLE);
    }

    /** The code drawn black on white, in the middle of a 640 x 480 picture. */
    private static Bitmap picture(String text, BarcodeFormat format, int width, int height) throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height);
        Bitmap code = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                code.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return onWhite(code, 640, 480);
    }

    /**
     * Used on its own as a picture with no code, and as the canvas for onWhite.
     */
    private static Bitmap blank(int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        return b;
    }

    private static Bitmap onWhite(Bitmap code, int width, int height) {
        Bitmap b = blank(width, height);
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // The code is copied into the middle, with the offset being half the size difference on
        // each axis.
        b.setPixels(pixels, 0, code.getWidth(), (width - code.getWidth()) / 2, (height - code.getHeight()) / 2,
                code.getWidth(), code.getHeight());
        return b;
    }

    private static String read(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The ARGB pixels become luminance, are binarized and decoded by every format zxing
        // supports; it throws if no code is found.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /**
     * The bitmap is saved as PNG in the app's cache dir so a picked-content result can point at it
     * by file URI; PNG ignores the quality argument.
     */
    private Uri file(String name, Bitmap bitmap) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Depth-first search that returns the first view in child order whose whole text equals text,
     * or null if none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
