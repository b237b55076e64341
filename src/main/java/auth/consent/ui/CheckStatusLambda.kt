package auth.consent.ui

import analytics.pageview.EventBuffer

/**
 * Maps the checked flag to "checked" or "unChecked".
 */
class CheckStatusLambda(private val checked: Boolean) : (EventBuffer) -> Unit {
    override fun invoke(buffer: EventBuffer) {
        val status = if (checked) "checked" else "unChecked"
        Pair("checkStatus", status)
    }

}
