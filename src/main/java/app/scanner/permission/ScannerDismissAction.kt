/*
 * Tells the fragment's listener, if set, that the scanner started; otherwise it does nothing.
 */
package app.scanner.permission

import glass.platform.scanner.view.BaseScannerFragmentImpl

internal class ScannerDismissAction(
    private val fragment: BaseScannerFragmentImpl,
) : Function0<Unit> by ({
    fragment.listener?.onScannerStarted()
    Unit
})
