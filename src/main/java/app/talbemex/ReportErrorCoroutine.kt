/*
 * Translates a detector view error code into a scanner error, wrapping the message in an exception
 * as its cause, and reports it only while the detector is running.
 */
package app.talbemex

import app.scanner.ScannerError
import com.talbemex.detector.DMSDetectorView
import glass.platform.scanner.detector.talbemex.TalbemexException
import kotlinx.coroutines.CoroutineScope

internal class ReportErrorCoroutine(
    private val detector: TalbemexDetector,
    private val errorCode: DMSDetectorView.a_2,
    private val message: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The detector's error codes are matched by their position in the enum
        val errorType = when (errorCode.ordinal) {
            1 -> ScannerError.ErrorType.CAMERA_UNAVAILABLE
            2 -> ScannerError.ErrorType.CAMERA_ERROR
            7 -> ScannerError.ErrorType.NETWORK_ERROR
            10 -> ScannerError.ErrorType.FAILED_STARTING_CAMERA
            else -> ScannerError.ErrorType.OTHER
        }
        val action = ReportScannerErrorAction(ScannerError(errorType, TalbemexException(message)), detector)
        if (detector.isRunning) {
            action.invoke()
        }
    }
}
