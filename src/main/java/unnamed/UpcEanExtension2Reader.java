package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;

import java.util.EnumMap;
import java.util.Map;

/**
 * Decodes the 2-digit UPC/EAN add-on. The counters and buffer are reused between calls, so one
 * instance must not decode two rows at once.
 */
final class UpcEanExtension2Reader {

  private final int[] counters = new int[4];
  private final StringBuilder resultBuffer = new StringBuilder();



  /**
   * Returns null unless there are exactly two characters. Integer.valueOf turns "05" into 5.
   */
  private static Map<ResultMetadataType,Object> parseExtensionString(String raw) {
    if (raw.length() != 2) {
      return null;
    }
    Map<ResultMetadataType,Object> result = new EnumMap<>(ResultMetadataType.class);
    result.put(ResultMetadataType.ISSUE_NUMBER, Integer.valueOf(raw));
    return result;
  }

  /**
   * @param row row of black/white values to search
   * @param startRange range of the extension start; its end is the position to start search
   * @param resultBuffer {@link StringBuilder} into which decoded UPC/EAN extension is appended
   * @return position past the end of the 2 digit extension if it was found
   * @throws NotFoundException if decoding fails
   */
  int decodeMiddle(BitArray row,
                   int[] startRange,
                   StringBuilder resultBuffer) throws NotFoundException {

    int[] counters = this.counters;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int end = row.getSize();
    int rowOffset = startRange[1];

    int checkParity = 0;

    // The loop can stop early if rowOffset reaches the row end. The length check below then
    // rejects the partial result.
    for (int x = 0; x < 2 && rowOffset < end; x++) {
      int bestMatch = UpcEanDigits.decodeDigit(row, counters, rowOffset, UpcEanDigits.L_AND_G_PATTERNS);
      // A match of 10 to 19 is a G-pattern digit, so % 10 gives the digit itself.
      resultBuffer.append((char) ('0' + bestMatch % 10));
      for (int counter : counters) {
        rowOffset += counter;
      }
      if (bestMatch >= 10) {
        // A G pattern on the first digit sets bit 1, and on the second digit sets bit 0.
        checkParity |= 1 << (1 - x);
      }
      if (x != 1) {
        // Read off separator if not last
        rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
      }
    }

    if (resultBuffer.length() != 2) {
      throw NotFoundException.getNotFoundInstance();
    }

    // The two-digit value mod 4 must equal the parity bits. For "34", 34 % 4 = 2, so the first
    // digit is G and the second is L.
    if (Integer.parseInt(resultBuffer.toString()) % 4 != checkParity) {
      throw NotFoundException.getNotFoundInstance();
    }

    return rowOffset;
  }

  Result decodeRow(int rowNumber,
                                       BitArray row,
                                       int[] extensionStartRange) throws NotFoundException {
    StringBuilder resultBuffer = this.resultBuffer;
    resultBuffer.setLength(0);
    int end = decodeMiddle(row, extensionStartRange, resultBuffer);

    String resultString = resultBuffer.toString();
    Map<ResultMetadataType,Object> extensionData = parseExtensionString(resultString);

    // The first point is the middle of the start range, and the second is where the extension
    // ends.
    ResultPoint[] resultPoints =
        { new ResultPoint((extensionStartRange[0] + extensionStartRange[1]) / 2.0f, (float) rowNumber),
                                new ResultPoint(end, (float) rowNumber), };
    Result result = new Result(resultString,null,resultPoints,BarcodeFormat.UPC_EAN_EXTENSION);
    if (extensionData != null) {
      result.putAllMetadata(extensionData);
    }
    return result;
  }

}
