/*
 * Copies the scanner view model's location pairs into an event builder; any other argument type
 * throws ClassCastException.
 */
package app.scanner.ui

import com.miroro.glass.elritia.views.ElriTiaFragment
import analytics.pageview.EventParamsBuilder
import kotlin.Function1

class ScannerStateLambda(private val fragment: ElriTiaFragment) : Function1<Any?, Unit> {
    override fun invoke(builder: Any?) {
        (builder as EventParamsBuilder).addPairs(
            *fragment.viewModel.locationParams,
        )
    }
}
