/*
 * Fills an event-params builder for a name-edit click with three fixed pairs first, then every
 * caller entry as addPair(value, key).
 */
package app.account.tracking

import analytics.pageview.EventParamsBuilder

class NameEditClickTracker(
    private val properties: Map<String, String>
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("nameEditClick", "moduleName")
        builder.addPair("nameEdit", "moduleType")
        builder.addPair("giveEditNameClick", "name")
        for ((key, value) in properties) builder.addPair(value, key)
    }
}
