/*
 * Returns the fragment's current scannerCallbacks on each call, typed as the ScannerView alias,
 * possibly null.
 */
package app.scanner.permission

import detector.DetectorCallbacks as ScannerView
import glass.platform.scanner.view.BaseScannerFragmentImpl

internal class ScannerViewProvider(
    private val fragment: BaseScannerFragmentImpl,
) : Function0<ScannerView?> by ({ fragment.scannerCallbacks })
