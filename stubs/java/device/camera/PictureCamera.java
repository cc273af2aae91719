// Stand-in for the device camera (a device cannot be had on this host): a camera whose lens sees a
// picture. Tests and runs put a picture in front of it (show(Bitmap), or a file named by the
// system property gxzg.camera.picture); with none it sees a plain grey field.
package device.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Arrays;

public class PictureCamera implements CameraSource {
    /** Time between two preview frames. */
    static final long FRAME_INTERVAL_MS = 50;
    private static final int EMPTY_WIDTH = 640;
    private static final int EMPTY_HEIGHT = 480;

    private static Bitmap picture;
    private static String pictureFile;
    private static Bitmap filePicture;
    private static PictureCamera last;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SurfaceHolder holder;
    private boolean started;
    private boolean torch;
    private Bitmap framed;
    private byte[] frame;
    private int frameWidth;
    private int frameHeight;

    PictureCamera() {
        last = this;
    }

    /** Puts a picture in front of every camera (null takes it away). */
    public static void show(Bitmap bitmap) {
        picture = bitmap;
    }

    /** The camera opened last, or null. */
    public static PictureCamera last() {
        return last;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isTorchOn() {
        return torch;
    }

    @Override
    public void start(SurfaceHolder holder) {
        this.holder = holder;
        started = true;
        drawPreview();
    }

    @Override
    public void requestFrame(FrameCallback callback) {
        if (!started) {
            return;
        }
        handler.postDelayed(() -> {
            if (started) {
                prepareFrame();
                drawPreview();
                callback.onFrame(frame.clone(), frameWidth, frameHeight);
            }
        }, FRAME_INTERVAL_MS);
    }

    @Override
    public boolean hasFlash() {
        // Always true here, whatever is in front of the lens; a real camera reports whether the
        // device has a flash unit.
        return true;
    }

    @Override
    public void setTorch(boolean on) {
        // Only the flag read by isTorchOn changes: nothing lights up and the frames stay the same.
        torch = on;
    }

    @Override
    public void stop() {
        started = false;
        torch = false;
        handler.removeCallbacksAndMessages(null);
    }

    private static Bitmap currentPicture() {
        if (picture != null) {
            return picture;
        }
        String file = System.getProperty("gxzg.camera.picture");
        if (file == null || file.isEmpty()) {
            return null;
        }
        if (!file.equals(pictureFile)) {
            pictureFile = file;
            filePicture = BitmapFactory.decodeFile(file);
        }
        return filePicture;
    }

    /** Turns the picture now in front of the lens into an NV21 frame (even width and height). */
    private void prepareFrame() {
        Bitmap bitmap = currentPicture();
        if (frame != null && bitmap == framed) {
            return;
        }
        framed = bitmap;
        if (bitmap == null) {
            frameWidth = EMPTY_WIDTH;
            frameHeight = EMPTY_HEIGHT;
            frame = new byte[frameWidth * frameHeight * 3 / 2];
            Arrays.fill(frame, (byte) 128);
            return;
        }
        frameWidth = bitmap.getWidth() & ~1;
        frameHeight = bitmap.getHeight() & ~1;
        int[] pixels = new int[frameWidth * frameHeight];
        bitmap.getPixels(pixels, 0, frameWidth, 0, 0, frameWidth, frameHeight);
        frame = new byte[frameWidth * frameHeight * 3 / 2];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            frame[i] = (byte) ((299 * Color.red(p) + 587 * Color.green(p) + 114 * Color.blue(p)) / 1000);
        }
        // Every chroma byte gets the same value, so the frames carry no colour information, unlike
        // a real camera's frames. An odd last row or column of the picture is also dropped by the
        // even-size rounding above.
        Arrays.fill(frame, pixels.length, frame.length, (byte) 128);
    }

    /** Shows the picture on the preview surface when there is one to draw on. */
    private void drawPreview() {
        Surface surface = holder == null ? null : holder.getSurface();
        Bitmap bitmap = currentPicture();
        if (surface == null || !surface.isValid()) {
            return;
        }
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            canvas.drawColor(Color.DKGRAY);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
            }
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
