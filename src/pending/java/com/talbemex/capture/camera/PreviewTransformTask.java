package com.talbemex.capture.camera;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.view.WindowManager;

import com.talbemex.dms.internal.SdkInitProvider;

public final class PreviewTransformTask implements Runnable {
    public final BaseCameraView worker;

    public PreviewTransformTask(BaseCameraView worker){
        this.worker = worker;
    }

    /**
     * Posts 1004 when the transform is applied, or reposts 1002 to retry when no preview size is
     * known yet.
     */
    @Override
    public final void run() {
        Point previewSize = null;
        if (CameraBase.instance != null) {
            previewSize = CameraBase.instance.getPreviewSize();
        }
        BaseCameraView worker = this.worker;

        if (previewSize != null) {
            int cameraWidth = previewSize.x;
            int cameraHeight = previewSize.y;

            //Reset the view transform before computing the new one
            Matrix matrix = worker.transformMatrix;
            matrix.reset();
            worker.setTransform(matrix);
            float centerX, centerY;
            //Calculate the angle of rotation from DISPLAY_ROTATION to device form factor	(e.g. portrait or landscape)
            int orientationTransform = 0;
            WindowManager windowManager = (WindowManager)SdkInitProvider.instance.context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                // Rotation constants 0..3 times 90 give degrees, e.g. ROTATION_270 (3) gives 270.
                orientationTransform = windowManager.getDefaultDisplay().getRotation();
                //Convert the rotation constant to degrees
                orientationTransform *= 90;
            }

            // Keep the camera sensor buffer in the same portrait alignment as we're using for the output view
            int clockwiseRotation = CameraBase.instance != null ? CameraBase.instance.getDisplayOrientation() : 0;

            float clockwiseScaleX = worker.getWidth();
            float clockwiseScaleY = worker.getHeight();

            // Corresponds to the clockwise amount of rotation we need to apply for the display view
            int clockwiseDisplayRotation = (360 - orientationTransform) % 360;
            // Derived from the corrective rotation around the Z vector that is required back to the native cameras orientation
            int clockwisePreviewCorrection = (360 - orientationTransform + clockwiseRotation) % 360;

            boolean sizeSwap = clockwisePreviewCorrection == 90 || clockwisePreviewCorrection == 270;
            boolean orientationSwap = clockwiseDisplayRotation == 90 || clockwiseDisplayRotation == 270;

            float renderSizeX = sizeSwap ? cameraHeight : cameraWidth;
            float renderSizeY = sizeSwap ? cameraWidth : cameraHeight;

            float scaleX = clockwiseScaleX / renderSizeX;
            float scaleY = clockwiseScaleY / renderSizeY;
            float matrixScaleX = 0, matrixScaleY = 0;

            // Taking the larger ratio fills the view and crops the excess. Example: a 1080x1920
            // view and a 1080x1440 render gives scales 1 and 1.333; after dividing, scaleX = 1.333
            // and scaleY = 1.
            float nativeScaleFactor = Math.max(scaleX, scaleY);

            scaleX = nativeScaleFactor / scaleX;
            scaleY = nativeScaleFactor / scaleY;

            //If we are swapping our orientation, then we need to correct for the size phase between the input preview buffers and the output view surface
            if (orientationSwap) {
                // Rotating by 90 or 270 swaps the view axes, so this ratio undoes the stretch the
                // rotation causes.
                matrixScaleX = clockwiseScaleX / clockwiseScaleY;
                matrixScaleY = clockwiseScaleY / clockwiseScaleX;
            } else {
                matrixScaleX = 1;
                matrixScaleY = 1;
            }

            matrixScaleX *= scaleX;
            matrixScaleY *= scaleY;

            //Standard screen orientation transform from DISPLAY_ROTATION to portrait
            centerX = clockwiseScaleX * 0.5F;
            centerY = clockwiseScaleY * 0.5F;

            //First rotate the matrix, then correctly scale
            matrix.setRotate(clockwiseDisplayRotation, centerX, centerY);
            matrix.postScale(matrixScaleX, matrixScaleY, centerX, centerY);

            // Set focus rectangle quadrant based on the final state of the projected camera image
            float nativeScaleX = 1.0F;
            float nativeScaleY = 1.0F;

            nativeScaleX *= renderSizeX;
            nativeScaleX /= scaleX;
            nativeScaleX /= renderSizeX;

            nativeScaleY *= renderSizeY;
            nativeScaleY /= scaleY;
            nativeScaleY /= renderSizeY;

            // The visible fraction per axis is 1/scale; half of the hidden remainder becomes the
            // inset. Example: scaleX = 1.333 gives (1-0.75)*0.5 = 0.125 on each side.
            nativeScaleX = 1.0F - nativeScaleX;
            nativeScaleY = 1.0F - nativeScaleY;
            float pad = 0.5F;
            nativeScaleX *= pad;
            nativeScaleY *= pad;

            // If the focus band would be narrower than 15% of the view, it is set to the central
            // 15% (0.425 on each side).
            if (1.0F - (nativeScaleX * 2) < 0.15F) {
                nativeScaleX = 0.425F;
            }

            if (1.0F - (nativeScaleY * 2) < 0.15F) {
                nativeScaleY = 0.425F;
            }

            worker.focusRect = new RectF(nativeScaleX, nativeScaleY, 1.0F - nativeScaleX, 1.0F - nativeScaleY);

            worker.setTransform(matrix);

            //Notify the listener that the transform has been completed
            worker.handler.obtainMessage(1004).sendToTarget();

        } else {
            Handler handler = worker.handler;
            handler.removeMessages(1002);
            handler.obtainMessage(1002).sendToTarget();
        }
    }
}
