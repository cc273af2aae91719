/*
 * A singleton of three independent helpers. buyPrice formats a reference price into a TextView
 * with spans, goDetail packs the ids into a Bundle and opens the detail page through the view
 * model, and createImg encodes a code with ZXing into a Bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorvenix.gxzg.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Product helpers shared by the lists: the buy price text, opening a product's detail page, and
 * drawing a product's code as a picture.
 */
public class PriceHelper {
    /** The product detail page (module.product.detail), opened in the container activity. */
    private static final String PRODUCT_DETAIL_PAGE = "com.dorvenix.gxzg.module.product.detail.ProductDetailFragment";
    private static final PriceHelper INSTANCE = new PriceHelper();

    private PriceHelper() {
    }

    public static PriceHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Shows a buy product's reference price: "参考价 ¥12.50" with the amount in red, or the
     * "no price" text when the server gave none.
     */
    public void buyPrice(Context context, TextView view, String refPrice) {
        // Only an empty string or exactly "0" selects the none text; any other string is shown as
        // given.
        if (TextUtils.isEmpty(refPrice) || "0".equals(refPrice)) {
            view.setText(context.getString(R.string.buy_price_none));
            return;
        }
        String amount = "¥" + refPrice;
        String text = context.getString(R.string.buy_price_label) + " " + amount;
        SpannableString span = new SpannableString(text);
        // The spans start at the amount. With refPrice "12.50" the amount "¥12.50" has 6
        // characters, so the last 6 characters of the text turn red.
        int start = text.length() - amount.length();
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)), start, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same range is set to 18, and the argument true makes that density-independent
        // pixels.
        span.setSpan(new AbsoluteSizeSpan(18, true), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(span);
    }

    /**
     * Opens the product detail page for a product id and/or a bar code of the given type.
     */
    public void goDetail(BaseViewModel viewModel, String productId, String barCode, String barCodeType) {
        Bundle bundle = new Bundle();
        // Null ids become empty strings, so the detail page always finds all three keys.
        bundle.putString("KEY_ID", productId == null ? "" : productId);
        bundle.putString("KEY_BAR_CODE", barCode == null ? "" : barCode);
        bundle.putString("KEY_BAR_TYPE", barCodeType == null ? "" : barCodeType);
        viewModel.startContainerActivity(PRODUCT_DETAIL_PAGE, bundle);
    }

    /**
     * Draws the code as a picture: a bar code of barCodeType (EAN_13, UPC_A, ...) or, when the
     * type is unknown, a QR code; with showText the code's digits are printed under the bars.
     * Returns null for an empty or unencodable code.
     */
    public Bitmap createImg(Context context, String barCode, String barCodeType, boolean showText) {
        if (TextUtils.isEmpty(barCode)) {
            return null;
        }
        // An empty type, or one that parseBarcodeFormat returns null for, falls back to QR_CODE.
        BarcodeFormat format = TextUtils.isEmpty(barCodeType) ? null : BarcodeUtils.parseBarcodeFormat(barCodeType);
        if (format == null) {
            format = BarcodeFormat.QR_CODE;
        }
        boolean square = format == BarcodeFormat.QR_CODE;
        // QR codes are drawn 480 by 480; linear codes are drawn 720 by 240.
        int width = square ? 480 : 720;
        int height = square ? 480 : 240;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of 1 keeps a quiet zone one module wide around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(barCode, format, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // A 48-pixel text strip is added only for linear codes with showText, so a QR code never
        // gets text.
        int textHeight = showText && !square ? 48 : 0;
        // The matrix's own size is used, since the writer may return a matrix wider than the one
        // requested.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // Example: a 720 by 240 matrix gives a 720 by 288 bitmap, and the text is centred at x 360
        // with its baseline at y 278, inside the strip.
        Bitmap bitmap = Bitmap.createBitmap(w, h + textHeight, Bitmap.Config.ARGB_8888);
        // Erasing to white fills the text strip, which setPixels leaves untouched.
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        if (textHeight > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(36);
            paint.setTextAlign(Paint.Align.CENTER);
            new Canvas(bitmap).drawText(barCode, w / 2f, h + 38, paint);
        }
        return bitmap;
    }
}
