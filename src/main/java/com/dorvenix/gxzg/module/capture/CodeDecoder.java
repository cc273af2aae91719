/*
 * Wraps one zxing MultiFormatReader set up for QR, Data Matrix and common 1D barcodes, and feeds
 * it either a camera frame's luminance plane or a picture's ARGB pixels. Both entry points share
 * decode, which tries two binarizers and then resets the reader. They are synchronized because the
 * one reader instance is used by both. loadPicture is static and only prepares a down-sampled
 * Bitmap for decodePicture.
 */
package com.dorvenix.gxzg.module.capture;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Finds a product barcode or a QR (trace) code in a camera frame or in a picture, with zxing.
 */
public class CodeDecoder {
    /** Pictures are read scaled down until their longer side is at most this many pixels. */
    static final int MAX_PICTURE_SIDE = 1600;

    private final MultiFormatReader reader = new MultiFormatReader();

    public CodeDecoder() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Limiting the formats keeps each attempt shorter. TRY_HARDER trades speed for a more
        // thorough search.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE,
                BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.ITF, BarcodeFormat.DATA_MATRIX));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    /** The code in a camera frame (NV21, luminance plane first), or null when there is none. */
    public synchronized Result decodeFrame(byte[] data, int width, int height) {
        // The whole frame is the crop (left 0, top 0, full width and height), unmirrored, and only
        // the first width*height bytes are read as luminance.
        return decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
    }

    /** The code in a picture, or null when there is none. */
    public synchronized Result decodePicture(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int is allocated per pixel on each call. For example, 1600x1200 gives 1,920,000
        // ints, about 7.7 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    /**
     * Reads the picture at uri (content: or file:), scaled down by powers of two until its longer
     * side is at most MAX_PICTURE_SIDE; null when it is not a picture.
     */
    public static Bitmap loadPicture(ContentResolver resolver, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // Non-positive bounds mean the stream could not be read as an image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // For a 4000x3000 photo: 4000/1 = 4000 and 4000/2 = 2000 are too large, but 4000/4 = 1000
        // fits, so sample is 4 and the bitmap is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_PICTURE_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        // The stream is opened again because the first pass has consumed it.
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** Tries the local-contrast binarizer first, then the global-histogram one (flat, dim shots). */
    private Result decode(LuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            try {
                // The same source is tried with the second binarizer. The result is null when
                // neither finds a code, and callers treat null as no code.
                return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            } catch (NotFoundException again) {
                return null;
            }
        } finally {
            // The reader is reset after every attempt, found or not.
            reader.reset();
        }
    }
}
