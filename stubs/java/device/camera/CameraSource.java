// Stand-in for the device camera (a device cannot be had on this host): the scan screen's view of
// a camera. open() gives the stand-in PictureCamera, which hands out frames made from a picture.
package device.camera;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * A camera as the scan screen uses it: a preview started on a surface, single preview frames on
 * request and a torch.
 */
public interface CameraSource {

    /** Receives one preview frame in NV21 layout (the luminance plane first, width x height bytes). */
    interface FrameCallback {
        void onFrame(byte[] data, int width, int height);
    }

    /** The camera of this device. */
    static CameraSource open(Context context) {
        return new PictureCamera();
    }

    /** Starts the preview; it is shown on the holder's surface once that surface exists. */
    void start(SurfaceHolder holder) throws IOException;

    /** Asks for the next preview frame; the callback runs on the main thread. */
    void requestFrame(FrameCallback callback);

    boolean hasFlash();

    void setTorch(boolean on);

    /** Stops the preview and drops the pending frame request. */
    void stop();
}
