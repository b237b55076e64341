/*
 * Declares the scanner fragment contract that hosts use: turning detection and the torch on or
 * off, limiting detection to a scan area, and reading both states back.
 */
package glass.platform.scanner.api.view

import android.graphics.RectF
import glass.platform.android.components.container.BaseFragment

abstract class BaseScannerFragment : BaseFragment(TAG) {
	abstract fun setDetectionEnabled(enabled: Boolean)
	abstract fun setScanArea(scanArea: RectF?): Boolean
	abstract fun setTorchEnabled(enabled: Boolean)
	abstract fun isDetecting(): Boolean
	abstract fun isTorchEnabled(): Boolean

	companion object {
		private val TAG: String = "BaseScannerFragment"
	}
}
