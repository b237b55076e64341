/*
 * One callback class whose kind picks how payload and value are read.
 */
package app.account.tracking

import analytics.pageview.observe
import analytics.pageview.PageSubscriber

class TrackingCallbackLambda(
    private val payload: Any?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0: value must be a PageSubscriber and payload a string map, or the casts throw
            // ClassCastException.
            0 -> {
                val subscriber = value as PageSubscriber
                val map = payload as Map<String, String>
                subscriber.observe(EventPropertiesApplier(map))
                subscriber.observe(HelpNameApplier)            // sets name=help
            }
            else -> {
                val error = value as Throwable
                val callback = payload as () -> Unit
                callback()
            }
        }
    }
}
