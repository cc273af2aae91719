package unnamed;

import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;

public class BarcodeUtils {
    /**
     * Infers the format from length alone: 6 gives UPC_E, 8 gives EAN_8, 11 gives UPC_A, and 13 or
     * any other length gives EAN_13. A null or empty input gives an empty string.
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
     * Maps a BarcodeFormat name back to the enum. Names not listed here, including an empty
     * string, return null. A null code throws NullPointerException.
     */
    public static BarcodeFormat parseBarcodeFormat(String code) {
        if (code.equals(BarcodeFormat.EAN_13.name())) {
            return BarcodeFormat.EAN_13;
        } else if (code.equals(BarcodeFormat.EAN_8.name())) {
            return BarcodeFormat.EAN_8;
        } else if (code.equals(BarcodeFormat.UPC_A.name())) {
            return BarcodeFormat.UPC_A;
        } else if (code.equals(BarcodeFormat.UPC_E.name())) {
            return BarcodeFormat.UPC_A;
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
}
