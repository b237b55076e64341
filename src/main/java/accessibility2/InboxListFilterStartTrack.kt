/*
 * Adds the fixed module name and type for starting a filter on the inbox list, then every extras
 * entry as value-key pairs.
 */
package accessibility2

import analytics.pageview.EventParamsBuilder

class InboxListFilterStartTrack(private val extras: Map<String, String>): (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("inboxListFilterStart", "moduleName")
        params.addPair("inboxListFilter", "moduleType")
        extras.forEach {
            params.addPair(it.value, it.key)
        }
    }
}
