/*
 * Drives a Camera2 device for CameraBase. It decides whether Camera2 may be used, reads flash and
 * ISO limits from the shared CameraSelector info, and turns flash, autofocus and focus-area calls
 * into SettingRequest entries on a concurrent queue. CaptureListener drains that queue one entry
 * per completed capture: it applies the entry to requestBuilder and resubmits the repeating
 * request on handler. So settings take effect in queue order, a few frames after they are
 * requested. close() tears down the session, the device and the handler thread, and moves the
 * readers and the preview surface onto the pending lists.
 */
package com.talbemex.capture.camera;

import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.media.ImageReader;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Rational;
import android.view.Surface;

import camera.override.Camera1DeviceList;
import camera.override.CameraApiOverride;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class Camera2Wrapper extends CameraBase {

	/**
	 * CaptureListener records ISO and may raise the shared max ISO only while this is positive.
	 */
	public static int debugLevel = 70;

	/**
	 * Shared by every instance; CaptureListener can raise info.maxSensitivity from captured
	 * results, which changes what getMaxIso returns.
	 */
	public static final CameraSelector config = new CameraSelector();

	public final int maxImages = 3;
	public MediaScannerConnection scanner;

	/**
	 * close() moves readers and the preview surface into these lists instead of closing them.
	 */
	public final ArrayList<ImageReader> pendingImageReaders = new ArrayList<>();
	public final ArrayList<Surface> pendingSurfaces = new ArrayList<>();

	public CaptureRequest.Builder requestBuilder;
	public ImageReader imageReader;
	public ImageReader stillImageReader = null;
	public int lastIso = 0;
	public boolean initialized = false;

	/**
	 * Filled by the setter methods and drained in CaptureListener, which runs on the camera
	 * handler, hence the concurrent queue.
	 */
	public final ConcurrentLinkedQueue<SettingRequest<?>> requestQueue = new ConcurrentLinkedQueue<>();
	/**
	 * -1 matches no AF state, so the first result with an AF state always counts as a change.
	 */
	public int lastAfState = -1;

	public CaptureResult lastResult;
	public final CaptureListener captureCallback = new CaptureListener(this);

	public HandlerThread handlerThread = null;
	public Handler handler = null;

	public CameraDevice cameraDevice = null;
	public CameraCaptureSession captureSession = null;

	public Surface previewSurface;

	public FrameProcessor activeOperation;
	public FrameProcessor queuedOperation;

	/**
	 * Camera1 is forced when the override flag is set, or when it has not been loaded yet;
	 * CameraApiOverride must be initialised first, or this throws.
	 */
	public static boolean isCamera2Supported() {
		boolean forceCamera1;
		if (config != null) {
			CameraApiOverride override = CameraApiOverride.instance;
			if (override == null)
				throw new RuntimeException("CameraApiOverride used without init.");
			Boolean flag = override.forceCamera1;
			if (flag != null)
				forceCamera1 = flag;
			else {
				Log.i("CameraApiOverride", "Camera: ***** Force Camera1 flag has not been loaded");
				forceCamera1 = true;
			}
		} else
			forceCamera1 = false;
		if (forceCamera1)
			return false;
		String deviceModel = Build.MODEL;
		int deviceSdk = android.os.Build.VERSION.SDK_INT;
		// Devices on the Camera1 list (for all SDKs or a specific one) never use Camera2
		boolean onCamera1List = false;
		// Models match by substring, so an entry also matches any longer model name that contains
		// it.
		for (Camera1DeviceList.DeviceEntry device : Camera1DeviceList.DEVICES)
			if (deviceModel.contains(device.model) && (device.index == -1 || device.index == deviceSdk)) {
				onCamera1List = true;
				break;
			}

		// Because of the short-circuit, selectCamera() runs only for devices that are not on the
		// list.
		return !onCamera1List && config.selectCamera();
	}

	@Override
	public int getMaxIso() {
		CameraSelector.CameraInfo info = config.info;
		// Returns 0 when there is no camera info or no sensitivity range.
		return info != null && info.maxSensitivity != null ? info.maxSensitivity : 0;
	}

	@Override
	public boolean hasFlash() {
		CameraSelector.CameraInfo info = config.info;
		return info != null ? info.flashAvailable : false;
	}

	@Override
	public void setFlash(boolean flashOn) {
		// FLASH_MODE 2 is TORCH and 0 is OFF; the change applies only once CaptureListener
		// dequeues it.
		requestQueue.add(new SettingRequest<>(CaptureRequest.FLASH_MODE, flashOn ? 2 : 0));
	}

	@Override
	public void startAutoFocus() {
		// AUTO (1) then CONTINUOUS_PICTURE (4) are two queue entries, so the switch spans two
		// completed captures.
		requestQueue.add(new SettingRequest<>(CaptureRequest.CONTROL_AF_MODE, 1));
		requestQueue.add(new SettingRequest<>(CaptureRequest.CONTROL_AF_MODE, 4));
	}

	@Override
	public void setFocusArea(RectF area) {
		// area holds 0..1 fractions of the preview; a zero-width or zero-height area is ignored.
		if (area.width() == 0.0F || area.height() == 0.0F)
			return;

		CameraSelector.CameraInfo info = config.info;
		Rect sensorSize = info != null ? info.activeArraySize : null;
		if ((sensorSize == null) || previewSize == null)
			return;

		float sensorWidth = sensorSize.width();
		float sensorHeight = sensorSize.height();

		float bestFitScale = 0.0F;
		int bestFitScaledOffsetX = 0;
		int bestFitScaledOffsetY = 0;

		// Map the preview-relative area onto the sensor's active array
		Rational previewAspect = new Rational(previewSize.x, previewSize.y);
		Rational sensorAspect = new Rational(sensorSize.width(), sensorSize.height());

		// Letterbox mapping, for example a 1600x900 preview on a 4000x3000 sensor: 16/9 > 4/3, so
		// scale = 4000/1600 = 2.5 and offsetY = (3000 - 4000/(16/9))/2 = 375. A point at (0.5,
		// 0.5) becomes (800, 450), then (2000, 1500). Equal aspects use the height ratio with no
		// offset.
		if (!previewAspect.equals(sensorAspect)) {

			if (previewAspect.compareTo(sensorAspect) > 0) {
				bestFitScale = (float) sensorSize.width() / (float) previewSize.x;
				bestFitScaledOffsetY =
					(int) (((float) sensorSize.height() - (float) (sensorSize.width() / previewAspect.doubleValue())) / 2.0F);
			} else {
				bestFitScale = (float) sensorSize.height() / (float) previewSize.y;
				bestFitScaledOffsetX =
					(int) (((float) sensorSize.width() - (float) (sensorSize.height() * previewAspect.doubleValue())) / 2.0F);
			}

		} else
			bestFitScale = (float) sensorSize.height() / (float) previewSize.y;

		// Convert the fractions to preview pixels before scaling onto the sensor.
		Rect focusRect = new Rect((int) ((float) previewSize.x * area.left),
			(int) ((float) previewSize.y * area.top),
			(int) ((float) previewSize.x * area.right),
			(int) ((float) previewSize.y * area.bottom));

		focusRect.left = (int) ((float) focusRect.left * bestFitScale + (float) bestFitScaledOffsetX);
		focusRect.top = (int) ((float) focusRect.top * bestFitScale + (float) bestFitScaledOffsetY);
		focusRect.right = (int) ((float) focusRect.right * bestFitScale + (float) bestFitScaledOffsetX);
		focusRect.bottom = (int) ((float) focusRect.bottom * bestFitScale + (float) bestFitScaledOffsetY);

		// Clamp each edge into the active array; an area entirely outside it collapses to zero
		// width or height and is dropped by the check below.
		focusRect.left = Math.min(Math.max(focusRect.left, sensorSize.left), sensorSize.right);
		focusRect.top = Math.min(Math.max(focusRect.top, sensorSize.top), sensorSize.bottom);
		focusRect.right = Math.min(Math.max(focusRect.right, sensorSize.left), sensorSize.right);
		focusRect.bottom = Math.min(Math.max(focusRect.bottom, sensorSize.top), sensorSize.bottom);

		Object[] args = new Object[] { focusRect.left, focusRect.top, focusRect.right, focusRect.bottom };
		String.format("Focus: Sensor focus rect: l: %d, t: %d, r: %d, b: %d", args);

		// 1000 is the highest metering weight Camera2 accepts.
		MeteringRectangle afMeteringRectangle = new MeteringRectangle(focusRect, 1000);
		if ((afMeteringRectangle.getWidth() <= 0) || (afMeteringRectangle.getHeight() <= 0))
			return;

		// Bits 1, 2 and 4 of this value choose whether the rectangle is used for AF, AE and AWB.
		// Each also needs the camera to report at least one region of that kind; otherwise that
		// array stays null, and RegionRequest leaves that key unset.
		int filter = CameraConstants.DEFAULT_BUFFER_COUNT;
		MeteringRectangle[] afRects = (filter & 1) != 0 &&
			info != null &&
			info.maxAfRegions != null &&
			info.maxAfRegions > 0 ? new MeteringRectangle[] { afMeteringRectangle } : null;
		MeteringRectangle[] aeRects = (filter & 2) != 0 &&
			info != null &&
			info.maxAeRegions != null &&
			info.maxAeRegions > 0 ? new MeteringRectangle[] { afMeteringRectangle } : null;
		MeteringRectangle[] awbRects = (filter & 4) != 0 &&
			info != null &&
			info.maxAwbRegions != null &&
			info.maxAwbRegions > 0 ? new MeteringRectangle[] { afMeteringRectangle } : null;

		// The same AUTO-then-CONTINUOUS_PICTURE reset as startAutoFocus, followed by the regions.
		// With one entry applied per completed capture, the regions land on the third capture
		// after this call.
		requestQueue.add(new SettingRequest<>(CaptureRequest.CONTROL_AF_MODE, 1));
		requestQueue.add(new SettingRequest<>(CaptureRequest.CONTROL_AF_MODE, 4));

		RegionRequest<Integer> regionRequest = new RegionRequest<>(CaptureRequest.CONTROL_AF_MODE, 4);
		regionRequest.afRegions = afRects;
		regionRequest.aeRegions = aeRects;
		regionRequest.awbRegions = awbRects;
		requestQueue.add(regionRequest);
	}

	/**
	 * One setting waiting in requestQueue. The Integer value is cast unchecked to T, so it must be
	 * paired with an Integer-typed key.
	 */
	public static class SettingRequest<T> {

		public final CaptureRequest.Key<T> key;
		public final T value;

		public SettingRequest(CaptureRequest.Key key, Integer value) {
			this.key = key;
			this.value = (T) value;
		}

		public void apply(CaptureRequest.Builder builder) {
			builder.set(this.key, this.value);
			int level = Camera2Wrapper.debugLevel;
			this.key.getName();
			this.value.toString();
		}
	}

	public static final class RegionRequest<T> extends SettingRequest<T> {

		public MeteringRectangle[] afRegions;
		public MeteringRectangle[] aeRegions;
		public MeteringRectangle[] awbRegions;

		/**
		 * Writes only the region arrays that are non-null; it does not set the key and value
		 * passed to its constructor.
		 */
		@Override
		public void apply(CaptureRequest.Builder builder) {
			MeteringRectangle[] rect;
			if ((rect = this.afRegions) != null)
				builder.set(CaptureRequest.CONTROL_AF_REGIONS, rect);
			if ((rect = this.aeRegions) != null)
				builder.set(CaptureRequest.CONTROL_AE_REGIONS, rect);
			if ((rect = this.awbRegions) != null)
				builder.set(CaptureRequest.CONTROL_AWB_REGIONS, rect);
		}

		public RegionRequest(CaptureRequest.Key key, Integer value) {
			super(key, value);
		}
	}

	/**
	 * The readers and preview surface are moved to the pending lists rather than closed. A failure
	 * to abort captures is ignored; an exception in any other step skips all later ones without
	 * notice.
	 */
	public void close() {
		if (this.handler != null)
			handler.post(new RemoveCallbackTask(handler));
		try {
			if (captureSession != null) {
				try {
					captureSession.abortCaptures();
				} catch (Exception e) {
				}
				captureSession.close();
				captureSession = null;
			}

			if (cameraDevice != null) {
				cameraDevice.close();
				cameraDevice = null;
			}

			if (imageReader != null) {
				pendingImageReaders.add(imageReader);
				imageReader = null;
			}

			if (stillImageReader != null) {
				pendingImageReaders.add(stillImageReader);
				stillImageReader = null;
			}

			if (previewSurface != null) {
				pendingSurfaces.add(previewSurface);
				previewSurface = null;
			}

			// Clearing the queue leaves no pending setting for CaptureListener to apply after
			// close.
			activeOperation = null;
			queuedOperation = null;
			requestQueue.clear();
			handler.removeCallbacksAndMessages(null);
			if (handlerThread != null)
				handlerThread.quit();
			handler = null;
			handlerThread = null;
		} catch (Exception e) {
		}
	}

	/**
	 * Logs the exception when there is one, then always reports errorType through the base class.
	 */
	public void handleError(Exception error, CameraListener.CameraError errorType) {
		if (error != null)
			Log.e("com.talbemex.capture.camera.Camera2Wrapper", "Camera Error", error);
		reportError(errorType);
	}
}
