/*
 * Fills an event-params builder for a password-edit click with three fixed pairs first, then every
 * caller entry as addPair(value, key).
 */
package app.account.tracking

import analytics.pageview.EventParamsBuilder

class PasswordEditClickTracker(
    private val properties: Map<String, String>
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("passwordEditClick", "moduleName")
        builder.addPair("passwordEdit", "moduleType")
        builder.addPair("giveEditPasswordClick", "name")
        for ((key, value) in properties) builder.addPair(value, key)
    }
}
