package app.scanner.permission

import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import app.scanner.ScannerError
import glass.platform.scanner.view.BaseScannerFragmentImpl
import app.permission.PermissionDenied
import app.permission.PermissionGranted
import app.permission.PermissionPermanentlyDenied
import app.permission.PermissionResult

/**
 * Handles runtime camera permission results.
 *
 * - Granted: tracks the event and starts the scanner.
 * - Denied: tracks the event and reports [ScannerError.ErrorType.CAMERA_PERMISSION_DENIED]
 *   to the fragment's listener.
 * - Permanently denied: tracks the event and reports
 *   [ScannerError.ErrorType.CAMERA_PERMISSION_BLOCKED] to the fragment's listener.
 */
class PermissionResultHandler internal constructor(
    private val fragment: BaseScannerFragmentImpl,
) : Function1<PermissionResult, Unit> by ({ permissionResult: PermissionResult ->
    when (permissionResult) {
        is PermissionGranted -> {
            // Tracking happens before startScanner, so the grant is recorded even if starting the
            // scanner throws.
            ApiRegistry.getPlatformApi(PageTracker::class.java)
                .trackFragmentEvent(fragment, "allowAndroid", CameraPermissionPageView)
            fragment.startScanner()
        }

        is PermissionDenied -> {
            ApiRegistry.getPlatformApi(PageTracker::class.java).trackFragmentEvent(
                fragment,
                "denyAndroid",
                CameraPermissionSettingsPageView,
            )
            // When the listener is null, the error panel is skipped silently, but the event above
            // is still tracked.
            fragment.listener?.showPanel(ScannerError(ScannerError.ErrorType.CAMERA_PERMISSION_DENIED, null))
        }

        is PermissionPermanentlyDenied -> {
            // A permanent denial is kept distinct from an ordinary denial, so the listener
            // receives BLOCKED rather than DENIED.
            ApiRegistry.getPlatformApi(PageTracker::class.java).trackFragmentEvent(
                fragment,
                "denyAndDontAskAndroid",
                CameraPermissionRetryPageView,
            )
            fragment.listener?.showPanel(ScannerError(ScannerError.ErrorType.CAMERA_PERMISSION_BLOCKED, null))
        }
    }
})
