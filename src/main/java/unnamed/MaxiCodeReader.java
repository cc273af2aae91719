/*
 * ZXing Reader for MaxiCode that handles only pure, axis-aligned symbols: decode refuses unless
 * the PURE_BARCODE hint key is present, samples the black matrix onto a 30 by 33 module grid, and
 * passes that grid to ZXing's MaxiCode Decoder. The Result carries the decoded text and raw bytes,
 * no result points, and the error-correction level as metadata when the decoder reports one. One
 * Decoder is created per reader and reused on every call, and reset has no state to clear.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.maxicode.decoder.Decoder;

import java.util.Map;

public final class MaxiCodeReader implements Reader {
  private static final ResultPoint[] NO_POINTS = new ResultPoint[0];

  private final Decoder decoder = new Decoder();

  private static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {
    // Gives left, top, width and height of the area holding set bits, or null when the image has
    // none.
    int[] enclosingRectangle = image.getEnclosingRectangle();
    if (enclosingRectangle == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];

    // Now just read off the bits of the 30x33 grid; odd rows are shifted by half a module
    BitMatrix bits = new BitMatrix(30, 33);
    for (int y = 0; y < 33; y++) {
      // Samples the centre of each of the 33 row bands: with height 66, row y reads top + (66y +
      // 33) / 33 = top + 2y + 1.
      int iy = top + (y * height + height / 2) / 33;
      for (int x = 0; x < 30; x++) {
        // Odd rows add width / 2 to shift by half a module: with width 60 and x 0, an even row
        // samples left + 1 and an odd row left + 2.
        int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2) / 30;
        if (image.get(ix, iy)) {
          bits.set(x, y);
        }
      }
    }
    return bits;
  }

  public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    // Passing null hints here always ends in NotFoundException, because the overload requires the
    // PURE_BARCODE key.
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {

    // Only the presence of the key is checked; its value is not read.
    if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      // Require pure barcodes only
      throw NotFoundException.getNotFoundInstance();
    }

    BitMatrix bits = extractPureBits(image.getBlackMatrix());

    // ChecksumException and FormatException from the decoder propagate unchanged to the caller.
    DecoderResult decoderResult = decoder.decode(bits, hints);
    Result result = new Result(decoderResult.getText(),
                                            decoderResult.getRawBytes(),
                                            NO_POINTS,
                                            BarcodeFormat.MAXICODE);
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public void reset() {
    // do nothing
  }

}
