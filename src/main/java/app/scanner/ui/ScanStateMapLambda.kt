/*
 * Builds a map from the scanner's location pairs; when keys repeat, mapOf keeps the last pair.
 */
package app.scanner.ui

import com.miroro.glass.elritia.views.ElriTiaFragment
import kotlin.Function0

class ScanStateMapLambda(private val fragment: ElriTiaFragment) : Function0<Map<out Any?, Any?>> {
    override fun invoke(): Map<*, *> {
        return mapOf(
            *fragment.viewModel.locationParams
        )
    }
}
