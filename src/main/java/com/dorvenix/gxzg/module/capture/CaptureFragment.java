/*
 * Drives the scan screen: while resumed, it asks the camera for one preview frame at a time and
 * decodes it on a computation thread. It then either asks for the next frame or hands the found
 * code to the view model. Three flags gate this loop: started (camera running), looking (one frame
 * in flight) and busy (a code or picture is being handled). generation is bumped on every pause so
 * that callbacks from an earlier camera run are ignored. The view model restarts the loop through
 * scanAgainEvent, and the torch follows its lightOn.
 */
package com.dorvenix.gxzg.module.capture;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.google.zxing.Result;

import java.io.IOException;

import device.camera.CameraSource;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import unnamed.CaptureFragmentBinding;
import unnamed.ToastUtils;
import unnamed.ToolBarUtils;

/**
 * The scan screen (opened in the container by the search, buy, company, product and web pages
 * once the camera permission is granted): the camera's preview frames, or a picture picked from
 * the gallery, are searched for a barcode or QR code; a found code goes to the view model.
 */
public class CaptureFragment extends BaseBindingFragment<CaptureFragmentBinding, CaptureViewModel> {
    /**
     * This request code is matched in onActivityResult, so only the gallery's result is read.
     */
    static final int REQUEST_PICTURE = 0x3a1;
    /** Pause before looking again after a code that led nowhere (no repeated look-ups of it). */
    static final long RESCAN_DELAY_MS = 1500;

    /**
     * One decoder is shared by frame and picture work. Its methods are synchronized, so the two
     * never decode at the same time.
     */
    private final CodeDecoder decoder = new CodeDecoder();
    /** The search of the current frame, and of the picked picture. */
    private Disposable frameWork;
    private Disposable pictureWork;
    private CameraSource camera;
    /**
     * True only between a successful camera start in onResume and the next onPause. Outside that
     * span, frame requests and torch changes do nothing.
     */
    private boolean started;
    /** A picture is being read or a found code is being handled: no frames are looked at. */
    private boolean busy;
    /** A frame is asked for or being searched. */
    private boolean looking;
    /** Counts camera stops; frame work of an earlier run of the camera is dropped. */
    private int generation;

    /**
     * Kept in a field so that the same instance can be removed from the surface view's queue
     * before reposting and when the view is destroyed.
     */
    private final Runnable rescan = this::requestFrame;

    /**
     * Any change of lightOn reapplies the torch, including the reset to false made in applyTorch.
     */
    private final Observable.OnPropertyChangedCallback lightCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            applyTorch();
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_capture;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initData() {
        super.initData();
        ToolBarUtils toolBar = getToolBar();
        if (toolBar != null) {
            toolBar.hideToolBar();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.pickPictureEvent.observe(getViewLifecycleOwner(), v -> pickPicture());
        viewModel.scanAgainEvent.observe(getViewLifecycleOwner(), v -> {
            // busy is cleared at once, but the next frame is requested only after RESCAN_DELAY_MS.
            // Removing any pending rescan first keeps repeated events from queuing several
            // requests.
            busy = false;
            binding.surfaceView.removeCallbacks(rescan);
            binding.surfaceView.postDelayed(rescan, RESCAN_DELAY_MS);
        });
        viewModel.lightOn.addOnPropertyChangedCallback(lightCallback);
    }

    @Override
    public void removeViewObservable() {
        super.removeViewObservable();
        viewModel.lightOn.removeOnPropertyChangedCallback(lightCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera is opened once and reused across pauses; later resumes only start it again.
        if (camera == null) {
            camera = CameraSource.open(requireContext());
        }
        try {
            camera.start(binding.surfaceView.getHolder());
        } catch (IOException e) {
            // On a start failure, started stays false, so no frames are requested and the torch is
            // left alone until a later resume succeeds.
            ToastUtils.showShort(getString(R.string.toast_capture_camera_error));
            return;
        }
        started = true;
        applyTorch();
        // This starts the frame loop. requestFrame does nothing if a frame is already in flight or
        // a code is being handled.
        requestFrame();
    }

    @Override
    public void onPause() {
        started = false;
        looking = false;
        // Bumping generation makes any frame or decode result still arriving from before the stop
        // be dropped. Resetting looking lets the next resume request a frame at once.
        generation++;
        if (camera != null) {
            camera.stop();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Disposing keeps pending decode results from reaching a view that is gone.
        if (frameWork != null) {
            frameWork.dispose();
        }
        if (pictureWork != null) {
            pictureWork.dispose();
        }
        binding.surfaceView.removeCallbacks(rescan);
        super.onDestroyView();
    }

    private void applyTorch() {
        if (camera == null || !started) {
            return;
        }
        // Turning the light on without a flash is refused: a toast shows and lightOn is reset,
        // which runs this method again with the light off.
        if (viewModel.lightOn.get() && !camera.hasFlash()) {
            ToastUtils.showShort(getString(R.string.toast_capture_no_flash));
            viewModel.lightOn.set(false);
            return;
        }
        camera.setTorch(viewModel.lightOn.get());
    }

    private void requestFrame() {
        if (camera != null && started && !busy && !looking) {
            looking = true;
            // The generation is captured when the frame is asked for, so a frame delivered after a
            // pause and resume is recognised as stale.
            int current = generation;
            camera.requestFrame((data, width, height) -> onFrame(current, data, width, height));
        }
    }

    /** Looks for a code in the frame off the main thread; without one, the next frame is asked for. */
    private void onFrame(int frameGeneration, byte[] data, int width, int height) {
        if (frameGeneration != generation) {
            return;
        }
        // A code or picture began being handled while this frame was awaited. The frame is dropped
        // and looking is cleared, so a later scanAgainEvent can request again.
        if (busy) {
            looking = false;
            return;
        }
        // decodeFrame returns null when there is no code. Maybe.fromCallable then completes empty,
        // which, like an error, leads to nextFrame.
        frameWork = Maybe.fromCallable(() -> decoder.decodeFrame(data, width, height))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Results from a stale generation are ignored. If busy was set meanwhile, for
                    // example by a picked picture, this frame's code is discarded.
                    if (frameGeneration == generation) {
                        looking = false;
                        if (!busy) {
                            onCode(result);
                        }
                    }
                }, e -> nextFrame(frameGeneration), () -> nextFrame(frameGeneration));
    }

    /**
     * The next frame is asked for only if the camera has not been paused since this frame was
     * requested.
     */
    private void nextFrame(int frameGeneration) {
        if (frameGeneration == generation) {
            looking = false;
            requestFrame();
        }
    }

    private void onCode(Result result) {
        // busy stays set until the view model fires scanAgainEvent or the screen closes.
        busy = true;
        viewModel.onCodeFound(result.getText(), result.getBarcodeFormat().name());
    }

    private void pickPicture() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(intent, REQUEST_PICTURE);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(getString(R.string.toast_capture_no_gallery));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a URI, is ignored and the camera loop keeps running.
        if (requestCode == REQUEST_PICTURE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            readPicture(data.getData());
        }
    }

    /** Looks for a code in the picked picture off the main thread. */
    private void readPicture(Uri uri) {
        // busy halts frame handling while the picture is read. It is cleared only through
        // scanAgainEvent, which the view model fires both when no code is found and when a found
        // code leads nowhere.
        busy = true;
        viewModel.errorVisible.set(false);
        ContentResolver resolver = requireContext().getContentResolver();
        // The picture is loaded and decoded on an I/O thread. A null bitmap or a picture without a
        // code completes empty, and a load failure errors; both end in onNoCodeInPicture.
        pictureWork = Maybe.fromCallable(() -> decoder.decodePicture(CodeDecoder.loadPicture(resolver, uri)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCode, e -> viewModel.onNoCodeInPicture(), viewModel::onNoCodeInPicture);
    }
}
