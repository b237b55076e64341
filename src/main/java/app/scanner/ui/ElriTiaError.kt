package app.scanner.ui

import obdatro.ScannerErrorType
import com.miroro.glass.elritia.config.ErrorPageConfig

/**
 * An error of the global scanner together with the error page configuration to show.
 */
data class ElriTiaError(
    val errorPageConfig: ErrorPageConfig?,
    val error: ScannerErrorType = ScannerErrorType.NO_HANDLER_FOUND,
)
