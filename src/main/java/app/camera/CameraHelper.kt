/*
 * Shows a back-camera preview in a TextureView, optionally tinted through a color-matrix layer
 * paint and driven by manual low-light sensor settings, and measures frame pacing while it runs.
 * toggleCamera() and resume() lead to openCamera(), which picks a camera and preview size in
 * setupCameraOutputs() and opens the device with callbacks on a background HandlerThread.
 * stateCallback.onOpened() builds the capture session, and its onConfigured() marks the preview
 * active, starts frame tracking and sets the repeating request through updatePreviewRequest(). A
 * one-permit semaphore is held from the start of an open until a device callback or an early
 * failure releases it, so closeCamera() waits for any open in flight. resume() starts the thread
 * whose handler carries camera callbacks and open retries, and release() tears everything down.
 */
package app.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.util.Range
import android.util.Size
import android.view.Choreographer
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import java.util.Collections
import java.util.Comparator
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

class CameraHelper(
    private val context: Context,
    private val container: View,
    private val textureView: TextureView,
) {
    private val cameraManager =
        context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    /**
     * Set by setupCameraOutputs() to the first back-facing camera with a stream map, and read
     * again when building FPS and low-light settings.
     */
    private var cameraId: String? = null
    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    /**
     * Built once per session in createCameraPreviewSession() and then changed in place by
     * updatePreviewRequest() before each repeating request.
     */
    private var previewRequestBuilder: CaptureRequest.Builder? = null
    private var previewSize: Size? = null

    /**
     * Created by resume() and cleared by release(); while it is null, openCamera() retries are
     * dropped because postDelayed is called through a null-safe handler.
     */
    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null

    // guards concurrent open/close
    private val cameraLock = Semaphore(1)

    /**
     * Starts true; selects both the green-tinted grayscale layer and the manual low-light request
     * settings.
     */
    private var nightMode: Boolean = true

    /**
     * Disabling keeps a hardware layer but with no paint, so the view draws untinted; enabling
     * swaps in a color filter on the shared Paint.
     */
    fun setGrayscaleEnabled(enabled: Boolean) {
        if (!enabled) {
            textureView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            textureView.setLayerPaint(null)
            return
        }

        // The three color rows each give luminance Y = 0.2126R + 0.7152G + 0.0722B (Rec. 709
        // weights), so R, G and B all become Y while alpha passes through.
        val bw = ColorMatrix().apply {
            set(floatArrayOf(
                0.2126f, 0.7152f, 0.0722f, 0f, 0f,
                0.2126f, 0.7152f, 0.0722f, 0f, 0f,
                0.2126f, 0.7152f, 0.0722f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
            ))
        }
        // Red and blue rows drop their input and keep only a fixed offset of 15, while green keeps
        // its input plus 20, giving output (15, Y+20, 15).
        val boost = ColorMatrix().apply {
            set(floatArrayOf(
                0f, 0f, 0f, 0f, 15f,
                0f, 1f, 0f, 0f, 20f,
                0f, 0f, 0f, 0f, 15f,
                0f, 0f, 0f, 1f, 0f
            ))
        }
        // postConcat applies bw first, then boost: grayscale first, then the tint
        val matrix = ColorMatrix().apply {
            set(bw)
            // Worked pixel: (200, 100, 50) gives Y ≈ 42.52 + 71.52 + 3.61 = 117.65, so the final
            // color is about (15, 137.65, 15), a green monochrome image.
            postConcat(boost)
        }

        grayscalePaintLazy.value.colorFilter = ColorMatrixColorFilter(matrix)
        // Passing the paint to setLayerType and setLayerPaint both applies the filter to the
        // hardware layer that the TextureView draws through.
        textureView.setLayerType(View.LAYER_TYPE_HARDWARE, grayscalePaintLazy.value)
        textureView.setLayerPaint(grayscalePaintLazy.value)
    }


    /**
     * One Paint is made on the first enable and reused, so toggling only replaces its color
     * filter.
     */
    private val grayscalePaintLazy: Lazy<Paint> = lazy { Paint() }

    private val surfaceListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(st: SurfaceTexture, width: Int, height: Int) {
            // open deferred by toggleCamera() until the surface exists
            if (pendingOpen) {
                pendingOpen = false
                openCamera(width, height)
            }
        }

        override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, w: Int, h: Int) {}

        // Returning true lets the TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean = true

        // Called once per new camera frame, so logPreviewStats() counts delivered preview frames
        // rather than display vsyncs.
        override fun onSurfaceTextureUpdated(st: SurfaceTexture) {
            if (useChoreographer) {
                logPreviewStats()
            }
        }
    }

    /**
     * frameCount and fpsStartNanos are advanced by logPreviewStats(); jankCount, worstFrameMs and
     * lastFrameNanos are written by frameCallback; both sides are reset by startFpsTracking() and
     * each one-second window.
     */
    private var frameCount = 0
    private var fpsStartNanos = 0L

    private var jankCount = 0
    private var worstFrameMs = 0.0
    private var fpsTracking = false
    private var lastFrameNanos = 0L


    init {
        textureView.surfaceTextureListener = surfaceListener
    }

    /**
     * previewActive is left as it is, so a preview that was running when release() is called is
     * reopened by the next resume().
     */
    fun release() {
        if (useChoreographer) stopFpsTracking()
        if (previewActive) {
            closeCamera()
        }
        stopBackgroundThread()
    }

    /**
     * Opens only when no preview is active and no device exists; any other state, including an
     * open still pending, takes the close branch.
     */
    fun toggleCamera() {
        if (!previewActive && cameraDevice == null) {
            container.visibility = View.VISIBLE
            setGrayscaleEnabled(nightMode)

            // If the surface is not ready yet, pendingOpen makes onSurfaceTextureAvailable()
            // perform the open with the real surface size.
            if (textureView.isAvailable) {
                openCamera(textureView.width, textureView.height)
            } else {
                pendingOpen = true
            }
        } else {
            // closeCamera() blocks until any open in progress has released the lock, then the
            // flags are cleared so a later toggle starts fresh.
            closeCamera()
            container.visibility = View.GONE
            previewActive = false
            pendingOpen = false
            if (useChoreographer) {
                stopFpsTracking()
            }
        }
    }

    fun resume() {
        startBackgroundThread()
        // Reopens only a preview that was active before, and only when the surface already exists.
        if (previewActive && textureView.isAvailable) {
            openCamera(textureView.width, textureView.height)
            setGrayscaleEnabled(nightMode)
            if (useChoreographer) {
                startFpsTracking()
            }
        }
    }

    fun isPreviewActive(): Boolean = previewActive

    private val stateCallback = object : CameraDevice.StateCallback() {
        // cameraDevice is set before the lock is released, so a waiting closeCamera() closes it.
        // onConfigured then sees a null device and stops.
        override fun onOpened(camera: CameraDevice) {
            // These callbacks run on backgroundHandler; every branch clears cameraOpening and
            // releases the permit taken in openCamera().
            cameraOpening = false
            cameraDevice = camera
            cameraLock.release()
            createCameraPreviewSession()
        }

        // Releases the permit before closing so a waiting closeCamera() can proceed; the device is
        // not kept after a disconnect.
        override fun onDisconnected(camera: CameraDevice) {
            cameraOpening = false
            cameraLock.release()
            camera.close()
            cameraDevice = null
        }

        override fun onError(camera: CameraDevice, error: Int) {
            cameraOpening = false
            cameraLock.release()
            camera.close()
            cameraDevice = null
            Toast.makeText(context, "Camera error: $error", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Fixed true, so FPS and jank tracking is always wired in.
     */
    private val useChoreographer = true

    /**
     * Prevents a second openCamera() from taking the lock while one open is already under way.
     */
    private var cameraOpening = false
    /**
     * Set true only in onConfigured() once a session exists, and read by toggleCamera(), resume()
     * and release().
     */
    private var previewActive = false

    private var pendingOpen = false

    private val frameCallback = object : Choreographer.FrameCallback {
        // Re-posts itself each vsync while tracking is on. A gap over 24 ms counts as jank: at 60
        // Hz, vsyncs at 0, 16.7 and 50 ms give gaps of 16.7 (fine) and 33.3 (jank), and
        // worstFrameMs becomes 33.3.
        override fun doFrame(frameTimeNanos: Long) {
            if (!fpsTracking) return
            // The first frame after a reset only records its time, since there is no earlier frame
            // to measure a gap from.
            if (lastFrameNanos != 0L) {
                val gapMs = (frameTimeNanos - lastFrameNanos) / 1_000_000.0
                worstFrameMs = maxOf(worstFrameMs, gapMs)
                if (gapMs > 24.0) jankCount++
            }
            lastFrameNanos = frameTimeNanos
            Choreographer.getInstance().postFrameCallback(this)
        }
    }
    /**
     * Resets every counter so a new window does not inherit numbers from an earlier preview.
     */
    private fun startFpsTracking() {
        fpsTracking = true
        frameCount = 0
        jankCount = 0
        worstFrameMs = 0.0
        fpsStartNanos = System.nanoTime()
        lastFrameNanos = 0L
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    private fun stopFpsTracking() {
        fpsTracking = false
        // Any exception from removing the callback is ignored; clearing fpsTracking alone already
        // makes doFrame() stop re-posting.
        try { Choreographer.getInstance().removeFrameCallback(frameCallback) } catch (ignored: Throwable) {}
    }

    private fun openCamera(width: Int, height: Int) {
        if (cameraOpening) return  // already opening

        // On a busy lock, retries after 150 ms on the background thread with the same size,
        // instead of blocking longer.
        if (!cameraLock.tryAcquire(200, TimeUnit.MILLISECONDS)) {
            Log.w("CameraHelper", "openCamera: lock busy, retrying soon")
            backgroundHandler?.postDelayed({ openCamera(width, height) }, 150)
            return
        }

        // From here each early exit must undo both the flag and the lock, as the branches below
        // do; on success the device callbacks do it.
        cameraOpening = true
        setupCameraOutputs(width, height)
        val id = cameraId ?: run {
            cameraOpening = false
            cameraLock.release()
            Toast.makeText(context, "No suitable back camera found", Toast.LENGTH_LONG).show()
            return
        }

        // Without camera permission the open is dropped silently.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
            cameraOpening = false
            cameraLock.release()
            return
        }

        try {
            cameraManager.openCamera(id, stateCallback, backgroundHandler)
        } catch (e: CameraAccessException) {
            cameraOpening = false
            cameraLock.release()
            Log.e("CameraHelper", "openCamera failed", e)
        }
    }

    /**
     * Taking the lock waits out an open in flight; the session is closed before the device that
     * owns it.
     */
    private fun closeCamera() {
        try {
            cameraLock.acquire()
            captureSession?.close()
            captureSession = null
            cameraDevice?.close()
            cameraDevice = null
        } catch (e: InterruptedException) {
            throw RuntimeException("Interrupted while trying to lock camera closing.")
        } finally {
            cameraLock.release()
        }
    }

    /**
     * Only the first back-facing camera with a stream configuration map is used; if none is found,
     * cameraId keeps its earlier value, which is null before any match.
     */
    private fun setupCameraOutputs(width: Int, height: Int) {
        try {
            for (id in cameraManager.cameraIdList) {
                val chars = cameraManager.getCameraCharacteristics(id)
                val facing = chars.get(CameraCharacteristics.LENS_FACING)
                if (facing != CameraCharacteristics.LENS_FACING_BACK) continue

                val map = chars.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    ?: continue

                previewSize = chooseOptimalSize(
                    map.getOutputSizes(SurfaceTexture::class.java),
                    width,
                    height
                )
                cameraId = id
                return
            }
        } catch (e: CameraAccessException) {
            Log.e("CameraHelper", "setupCameraOutputs failed", e)
        }
    }

    /**
     * Prefers the smallest size within 1920x1080 that covers the view. View 1000x700 with choices
     * 1920x1080, 1280x720 and 640x480 gives 1280x720; view 2000x1200 fits none, so the largest
     * within the cap, 1920x1080, is used.
     */
    private fun chooseOptimalSize(
        choices: Array<Size>,
        width: Int,
        height: Int,
    ): Size {
        val bigEnough = ArrayList<Size>()
        val maxW = 1920
        val maxH = 1080

        for (option in choices) {
            if (option.width <= maxW && option.height <= maxH &&
                option.width >= width && option.height >= height) {
                bigEnough.add(option)
            }
        }

        return if (bigEnough.isNotEmpty()) {
            Collections.min(bigEnough, SizeAreaComparator())
        } else {
            // If no choice lies within 1920x1080, the filtered list is empty and Collections.max
            // throws NoSuchElementException.
            Collections.max(
                choices.filter { it.width <= maxW && it.height <= maxH },
                SizeAreaComparator()
            )
        }
    }

    private class SizeAreaComparator : Comparator<Size> {
        override fun compare(a: Size, b: Size): Int {
            // Areas are multiplied as Long and the difference reduced to its sign, so 1280x720
            // against 640x480 compares 921600 with 307200 and returns 1.
            return java.lang.Long.signum(
                a.width.toLong() * a.height - b.width.toLong() * b.height
            )
        }
    }

    private fun createCameraPreviewSession() {
        try {
            // Returns silently if the surface, preview size or device is missing, leaving the
            // preview inactive.
            val texture = textureView.surfaceTexture ?: return
            val size = previewSize ?: return
            // Makes the camera produce buffers at the chosen previewSize instead of the view's own
            // size.
            texture.setDefaultBufferSize(size.width, size.height)

            val surface = Surface(texture)
            val device = cameraDevice ?: return

            previewRequestBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
                addTarget(surface)
                set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                // auto exposure baseline; updatePreviewRequest applies the
                // mode-specific settings on top
                set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
                set(CaptureRequest.NOISE_REDUCTION_MODE, CaptureRequest.NOISE_REDUCTION_MODE_FAST)
            }

            @Suppress("DEPRECATION")
            val callback = object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    // The device was closed while the session was being configured, so the session
                    // is not kept and the preview stays inactive.
                    if (cameraDevice == null) return
                    captureSession = session
                    previewActive = true
                    if (useChoreographer) startFpsTracking()
                    updatePreviewRequest()
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                    Toast.makeText(context, "Failed to start camera preview", Toast.LENGTH_LONG).show()
                }
            }

            // From API 28 the session callbacks run on the main executor; on older versions they
            // run on backgroundHandler.
            if (Build.VERSION.SDK_INT >= 28) {
                val outputs = listOf(OutputConfiguration(surface))
                @Suppress("DEPRECATION")
                val sessionCfg = SessionConfiguration(
                    SessionConfiguration.SESSION_REGULAR,
                    outputs,
                    ContextCompat.getMainExecutor(context),
                    callback
                )
                device.createCaptureSession(sessionCfg)
            } else {
                @Suppress("DEPRECATION")
                device.createCaptureSession(listOf(surface), callback, backgroundHandler)
            }

        } catch (e: CameraAccessException) {
            Log.e("CameraHelper", "createCameraPreviewSession failed", e)
        }
    }

    /**
     * Picks the advertised range with the largest lower*upper product: from [15,30], [30,30] and
     * [7,60] the products are 450, 900 and 420, so [30,30] wins.
     */
    private fun chooseFpsRange(): Range<Int>? {
        val id = cameraId ?: return null
        return try {
            val chars = cameraManager.getCameraCharacteristics(id)
            val ranges = chars.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)
                ?: return null
            if (ranges.isEmpty()) return null
            ranges.maxByOrNull { it.lower * it.upper }
        } catch (e: CameraAccessException) {
            null
        }
    }

    /**
     * Applies the mode settings to the shared builder and restarts the repeating request; without
     * a session or builder nothing is sent.
     */
    private fun updatePreviewRequest() {
        try {
            val session = captureSession ?: return
            val builder = previewRequestBuilder ?: return

            if (nightMode) {
                applyLowLightSettings(builder)
            } else {
                applyAutoSettings(builder)
            }

            session.setRepeatingRequest(builder.build(), null, backgroundHandler)
        } catch (e: CameraAccessException) {
            Log.e("CameraHelper", "updatePreviewRequest failed", e)
        }
    }

    private fun applyAutoSettings(builder: CaptureRequest.Builder) {
        builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO)
        builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
        builder.set(CaptureRequest.NOISE_REDUCTION_MODE, CaptureRequest.NOISE_REDUCTION_MODE_FAST)
        val range = chooseFpsRange()
        if (range != null) builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, range)
    }

    /**
     * With AE off, exposure, frame duration and sensitivity come from this method instead of the
     * camera's auto exposure.
     */
    private fun applyLowLightSettings(builder: CaptureRequest.Builder) {
        builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO)
        builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF)
        builder.set(CaptureRequest.NOISE_REDUCTION_MODE, CaptureRequest.NOISE_REDUCTION_MODE_FAST)

        val id = cameraId ?: return
        try {
            val chars = cameraManager.getCameraCharacteristics(id)
            val sensitivityRange = chars.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE)
            val exposureRange = chars.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE)

            val desiredExposureNs = 25_000_000L // 25ms
            // The 25 ms target is clamped to the sensor's range, and the same value is used as
            // frame duration, allowing at most 40 frames per second.
            val exposure = exposureRange?.let { desiredExposureNs.clamp(it.lower, it.upper) }
                ?: 25_000_000L

            builder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, exposure)

            builder.set(CaptureRequest.SENSOR_FRAME_DURATION, exposure)

            val desiredSensitivity = 3200 // low-light helper
            // ISO 3200 is clamped to the sensor's range, so a sensor limited to 100..1600 gets
            // 1600.
            val sens = sensitivityRange?.let { desiredSensitivity.clamp(it.lower, it.upper) }
                ?: 3200

            builder.set(CaptureRequest.SENSOR_SENSITIVITY, sens)

            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
        } catch (e: CameraAccessException) {
            Log.e("CameraHelper", "applyManualLowLightSettings failed", e)
        }
    }

    /**
     * Works for any Comparable type, here Long exposure times and Int sensitivities.
     */
    private fun <T : Comparable<T>> T.clamp(lower: T, upper: T): T {
        return when {
            this < lower -> lower
            this > upper -> upper
            else -> this
        }
    }

    /**
     * Does nothing if the thread already exists, so repeated resume() calls share one thread.
     */
    private fun startBackgroundThread() {
        if (backgroundThread != null) return
        backgroundThread = HandlerThread("CameraBackground").also { it.start() }
        backgroundHandler = Handler(backgroundThread!!.looper)
    }

    /**
     * Frame rate is frames over elapsed time: 45 frames in 1.5 s gives 30.0 FPS, after which all
     * window counters restart from now.
     */
    private fun logPreviewStats() {
        if (!fpsTracking) return
        frameCount++
        val now = System.nanoTime()
        val elapsed = now - fpsStartNanos
        if (elapsed >= 1_000_000_000L) {
            val fps = frameCount * (1_000_000_000.0 / elapsed)
            // the stats line is built but not logged
            String.format(
                "[DEBUG_LOG] Preview FPS=%.1f, NightMode=%s, jank=%d, worstFrame=%.1fms",
                fps, nightMode, jankCount, worstFrameMs
            )
            frameCount = 0
            jankCount = 0
            worstFrameMs = 0.0
            fpsStartNanos = now
        }
    }

    /**
     * quitSafely() lets already queued messages run before join() waits for the thread to end; the
     * fields are cleared so startBackgroundThread() can create a new thread.
     */
    private fun stopBackgroundThread() {
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
        } catch (e: InterruptedException) {
            Log.e("CameraHelper", "Interrupted stopping background thread", e)
        } finally {
            backgroundThread = null
            backgroundHandler = null
        }
    }
}
