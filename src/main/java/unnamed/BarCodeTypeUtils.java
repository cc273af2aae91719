/*
 * Pure delegation: the result, including for null or unusual lengths, is whatever
 * BarcodeUtils.getBarCodeType returns.
 */
package unnamed;

/**
 * The barcode format a code's length implies; the name the product lists use for
 * BarcodeUtils.getBarCodeType.
 */
public class BarCodeTypeUtils {

    public static String getBarCodeType(String barCode) {
        return BarcodeUtils.getBarCodeType(barCode);
    }
}
