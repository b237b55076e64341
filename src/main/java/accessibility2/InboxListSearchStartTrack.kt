package accessibility2

import analytics.pageview.EventParamsBuilder

/**
 * Search-start event; extras are added after the module name and type.
 */
class InboxListSearchStartTrack(private val extras: Map<String, String>): (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("inboxListSearchStart", "moduleName")
        params.addPair("inboxListSearch", "moduleType")
        extras.forEach { params.addPair(it.value, it.key) }
    }
}
