/*
 * Turns a code string into a barcode bitmap with ZXing. getBarCodeType guesses a format name from
 * the code's length, and parseBarcodeFormat turns a name into a BarcodeFormat. createBarcode
 * chains the two to pick a format, encodes, widens the bit matrix into black and white pixels and
 * can add the code as text beneath it. All methods are static and keep no state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public class BarcodeUtils {
    /**
     * Picks by length alone and never checks that the characters are digits: 6 gives UPC_E, 8
     * EAN_8, 11 UPC_A, and 13 or any other length, such as 12, gives EAN_13. Null or empty input
     * gives an empty string, which parseBarcodeFormat maps to null.
     */
    public static String getBarCodeType(String barCode) {
        if (TextUtils.isEmpty(barCode)) return "";
        int length = barCode.length();
        switch (length) {
            case 6:
                return "UPC_E";
            case 8:
                return "EAN_8";
            case 11:
                return "UPC_A";
            case 13:
            default:
                return "EAN_13";
        }
    }

    /**
     * Matches the exact, case-sensitive enum name of twelve formats and returns null for anything
     * else, including the empty string; code must not be null, since equals is called on it.
     */
    public static BarcodeFormat parseBarcodeFormat(String code) {
        if (code.equals(BarcodeFormat.EAN_13.name())) {
            return BarcodeFormat.EAN_13;
        } else if (code.equals(BarcodeFormat.EAN_8.name())) {
            return BarcodeFormat.EAN_8;
        } else if (code.equals(BarcodeFormat.UPC_A.name())) {
            return BarcodeFormat.UPC_A;
        } else if (code.equals(BarcodeFormat.UPC_E.name())) {
            return BarcodeFormat.UPC_E;
        } else if (code.equals(BarcodeFormat.AZTEC.name())) {
            return BarcodeFormat.AZTEC;
        } else if (code.equals(BarcodeFormat.CODABAR.name())) {
            return BarcodeFormat.CODABAR;
        } else if (code.equals(BarcodeFormat.CODE_39.name())) {
            return BarcodeFormat.CODE_39;
        } else if (code.equals(BarcodeFormat.CODE_93.name())) {
            return BarcodeFormat.CODE_93;
        } else if (code.equals(BarcodeFormat.CODE_128.name())) {
            return BarcodeFormat.CODE_128;
        } else if (code.equals(BarcodeFormat.RSS_EXPANDED.name())) {
            return BarcodeFormat.RSS_EXPANDED;
        } else if (code.equals(BarcodeFormat.PDF_417.name())) {
            return BarcodeFormat.PDF_417;
        } else if (code.equals(BarcodeFormat.ITF.name())) {
            return BarcodeFormat.ITF;
        } else {
            return null;
        }
    }

    /**
     * Draws the code as a barcode picture, black bars on white. The format is the given name
     * (parseBarcodeFormat), else the one its length implies (getBarCodeType); a code the format
     * cannot hold (wrong length or check digit) is drawn as CODE_128. width and height are in dp;
     * a width of 0 or less gives each bar module 2 dp. With displayCode the code's text is written
     * under the bars.
     */
    public static Bitmap createBarcode(Context context, String contents, String format, int width, int height,
                                       boolean displayCode) throws WriterException {
        // Null or empty contents fail here as the same checked exception the encoding can throw.
        if (TextUtils.isEmpty(contents)) {
            throw new WriterException("no code to draw");
        }
        float density = context.getResources().getDisplayMetrics().density;
        // Example: 200 dp at density 2.0 gives widthPx 400; a width of 0 or less stays 0, and the
        // narrow matrix is widened below instead.
        int widthPx = width > 0 ? Math.round(width * density) : 0;
        int heightPx = Math.max(1, Math.round(height * density));
        BarcodeFormat barcodeFormat = TextUtils.isEmpty(format) ? null : parseBarcodeFormat(format);
        if (barcodeFormat == null) {
            // Non-empty contents always give one of the four length-based names, so the format is
            // never null past this point.
            barcodeFormat = parseBarcodeFormat(getBarCodeType(contents));
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, 10);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(contents, barcodeFormat, widthPx, heightPx, hints);
        } catch (IllegalArgumentException | WriterException e) {
            // Any rejection of the chosen format retries the same contents as CODE_128; if that
            // also fails, its exception leaves the method.
            matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, widthPx, heightPx, hints);
        }
        // With a target width the writer has already scaled the bars, so one pixel per column;
        // without one, each column spans 2 dp, e.g. density 2.0 gives 4 px, so a 95-column matrix
        // becomes 380 px wide.
        int module = widthPx > 0 ? 1 : Math.max(1, Math.round(2 * density));
        int barsWidth = matrix.getWidth() * module;
        int barsHeight = matrix.getHeight();
        int[] pixels = new int[barsWidth * barsHeight];
        for (int y = 0; y < barsHeight; y++) {
            for (int x = 0; x < barsWidth; x++) {
                // x / module maps each output pixel back to its matrix column; with module 4,
                // pixels 0 to 3 all read column 0.
                pixels[y * barsWidth + x] = matrix.get(x / module, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bars = Bitmap.createBitmap(pixels, barsWidth, barsHeight, Bitmap.Config.ARGB_8888);
        if (!displayCode) {
            return bars;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Full line height of the font; top is negative, so bottom minus top is positive.
        int textHeight = (int) Math.ceil(metrics.bottom - metrics.top);
        Bitmap withText = Bitmap.createBitmap(barsWidth, barsHeight + textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(withText);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bars, 0, 0, null);
        // A baseline at barsHeight minus top puts the text's top edge at the bottom of the bars,
        // and center alignment at half width centers it.
        canvas.drawText(contents, barsWidth / 2f, barsHeight - metrics.top, paint);
        return withText;
    }
}
