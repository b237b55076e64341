package app.pin

import analytics.pageview.EventParamsBuilder
import kotlin.jvm.internal.Lambda

/**
 * Accepts an [EventParamsBuilder] and does nothing with it.
 */
object NoOpResultHandler : Lambda<Unit>(1), (EventParamsBuilder) -> Unit {
    /**
     * Intentionally empty; the params builder is left unchanged.
     */
    override fun invoke(params: EventParamsBuilder) {
    }
}
