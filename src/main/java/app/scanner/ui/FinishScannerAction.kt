package app.scanner.ui

import app.module3.ApiRegistry
import com.miroro.glass.elritia.views.ElriTiaFooterView
import com.miroro.glass.elritia.views.ElriTiaFragment
import fendemex.FendeMexFeature

/**
 * Finishes the scanner's activity and notifies the scan-and-go feature, if it is available.
 */
internal class FinishScannerAction(
    private val fragment: ElriTiaFragment,
    private val footerView: ElriTiaFooterView,
) : () -> Unit {
    /**
     * The activity is finished first, and a detached fragment with no activity still lets the
     * scan-and-go notification run.
     */
    override fun invoke() {
        val act = fragment.activity
        if (act != null) act.finish()
        // Without a registered scan-and-go API, the close only finishes the activity.
        val api = ApiRegistry.getApi(FendeMexFeature::class.java)
        if (api != null) {
            footerView.context
            api.onScannerClosed()
        }
    }
}
