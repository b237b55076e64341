/*
 * Receives results of the repeating capture request built by Camera2Wrapper. Each completed result
 * updates the wrapper's last ISO, last result and focus state, and may raise the shared max ISO.
 * When the result carries an AF state, at most one queued SettingRequest is applied and the
 * repeating request is resubmitted. Partial results are ignored.
 */
package com.talbemex.capture.camera;

import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;

public final class CaptureListener extends CameraCaptureSession.CaptureCallback {

	public final Camera2Wrapper wrapper;

	@Override
	public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
	}

	@Override
	public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
		// The max is raised only when a capture exceeds it by more than 200: with a max of 1600,
		// ISO 1900 raises it to 1900, while ISO 1750 leaves it alone.
		Integer captureIso = result.get(CaptureResult.SENSOR_SENSITIVITY);

		if (captureIso != null && Camera2Wrapper.debugLevel > 0) {
			this.wrapper.lastIso = captureIso;
			CameraSelector.CameraInfo info = Camera2Wrapper.config.info;
			if (info != null) {
				Integer maxIso = info.maxSensitivity;
				if (maxIso != null && (maxIso + 200) < captureIso)
					info.maxSensitivity = captureIso;
			}
		}
		this.wrapper.lastResult = result;

		Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
		Integer afMode = result.get(CaptureResult.CONTROL_AF_MODE);
		Float focusDistance = result.get(CaptureResult.LENS_FOCUS_DISTANCE);

		if (afState != null) {
			boolean logFocus = false;
			// AF state 0 (INACTIVE) maps to Inactive, 1 and 3 (scanning) to Focusing, 2 and 4
			// (focused) to Focused, and 5 and 6 (not focused) to Unfocused.
			switch (afState) {
				case 0:
					if (wrapper.lastAfState != afState) {
						if (Camera2Wrapper.debugLevel > 0) {

						}
					}
					wrapper.focusState = CameraBase.FocusState.Inactive;
					break;
				case 1:
					if (wrapper.lastAfState != afState)
						logFocus = true;
					wrapper.focusState = CameraBase.FocusState.Focusing;
					break;
				case 2:
					if (wrapper.lastAfState != afState)
						logFocus = true;
					wrapper.focusState = CameraBase.FocusState.Focused;
					break;
				case 3:
					if (wrapper.lastAfState != afState) {
						if (Camera2Wrapper.debugLevel > 0) {

						}
					}
					wrapper.focusState = CameraBase.FocusState.Focusing;
					break;
				case 4:
					if (wrapper.lastAfState != afState) {
						if (Camera2Wrapper.debugLevel > 0)

							;
					}
					wrapper.focusState = CameraBase.FocusState.Focused;
					break;
				case 5:
					if (wrapper.lastAfState != afState)
						logFocus = true;
					wrapper.focusState = CameraBase.FocusState.Unfocused;
					break;
				case 6:
					if (wrapper.lastAfState != afState)
						logFocus = true;
					wrapper.focusState = CameraBase.FocusState.Unfocused;
					break;
			}

			// Stored for every state, including values outside 0..6, which leave focusState
			// unchanged.
			wrapper.lastAfState = afState;

			// Set only when the state changes to 1, 2, 5 or 6; it then formats each AF region the
			// camera reports.
			if (logFocus) {
				MeteringRectangle[] afArea = result.get(CaptureResult.CONTROL_AF_REGIONS);
				if (afArea != null) {
					for (int i = 0; i < afArea.length; i++) {
						Rect rect = afArea[i].getRect();
						Object[] args = new Object[] {
							i,
							rect.left,
							rect.top,
							rect.right,
							rect.bottom,
							afArea[i].getMeteringWeight()
						};
						String.format("Focus: CONTROL_AF_REGION %d - l: %d, t: %d, r: %d, b: %d, weight: %d", args);
					}
				}

			}

			// Queue draining happens only here, only for results that carry an AF state, and one
			// entry at a time, so N queued settings need N such results.
			if (!this.wrapper.requestQueue.isEmpty()) {
				this.wrapper.requestQueue.remove().apply(wrapper.requestBuilder);
				try {
					wrapper.captureSession.setRepeatingRequest(wrapper.requestBuilder.build(),
						wrapper.captureCallback,
						wrapper.handler);
				} catch (CameraAccessException | IllegalStateException | NullPointerException e) {
					if (Camera2Wrapper.debugLevel > 10) ;

				}
			}
		}
	}

	public CaptureListener(Camera2Wrapper wrapper) {
		super();
		this.wrapper = wrapper;
	}
}
