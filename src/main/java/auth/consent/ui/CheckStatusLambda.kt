package auth.consent.ui

import analytics.pageview.EventParamsBuilder

/**
 * Adds the checked flag to the event as "checkStatus": "checked" or "unChecked".
 */
class CheckStatusLambda(private val checked: Boolean) : (EventParamsBuilder) -> Unit {
    override fun invoke(buffer: EventParamsBuilder) {
        val status = if (checked) "checked" else "unChecked"
        buffer.addPair(status, "checkStatus")
    }

}
