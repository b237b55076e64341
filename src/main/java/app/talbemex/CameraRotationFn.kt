/*
 * Supplies the detector view's camera rotation, or 90 when the detector has no view.
 */
package app.talbemex

internal class CameraRotationFn(private val detector: TalbemexDetector) : Function0<Int> {
    override fun invoke(): Int {
        return detector.detectorView?.getCameraRotation() ?: 90
    }
}
