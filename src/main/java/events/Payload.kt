package events

import analytics.pageview.EventParamsBuilder

/**
 * The analytics settings of one module, as its builder action configures them.
 */
class Payload : Refreshable {
    /** Whether the module's analytics events are sent. */
    @JvmField
    var enabled: Boolean = true

    /** Adds the module's attributes to an event; a payload that no action configured adds none. */
    @JvmField
    var populate: (EventParamsBuilder) -> Unit = {}

    override fun configure(populate: (EventParamsBuilder) -> Unit) {
        this.populate = populate
    }

    /** Back to the settings of a payload that no action configured: sent, with no attributes. */
    override fun refresh() {
        enabled = true
        populate = {}
    }
}
