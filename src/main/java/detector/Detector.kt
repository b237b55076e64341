package detector

import android.graphics.RectF
import android.view.View

/**
 * A barcode detector bound to the camera: the scanner screen adds its view, points its results at
 * the screen's callbacks and switches detection and the torch.
 */
interface Detector {
    /** Whether the camera in use has a torch. */
    val isTorchAvailable: Boolean

    /** While false, frames are still shown but no codes are reported. */
    var isDetectionEnabled: Boolean

    /** The camera preview view, null until the detector has created it. */
    val detectorContainer: View?

    /** Limits detection to the given area of the preview; false when it cannot be applied. */
    fun detectInRect(rect: RectF?): Boolean

    fun setTorchOn(on: Boolean)

    /** Where results go; asked again for each result, so a gone screen gets none. */
    fun setResultCallback(callback: () -> DetectorCallbacks?)

    /** Run for each frame the detector starts on. */
    fun setFrameCallback(callback: () -> Unit)
}
