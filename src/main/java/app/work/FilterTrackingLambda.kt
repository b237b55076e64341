/*
 * Packs two unrelated one-argument callbacks into one function object, with kind choosing which
 * body runs. Kind 0 takes a throwable and passes the outcome to the receiver's future. Any other
 * kind takes an analytics params builder and fills it with filter-submit fields, reading the
 * receiver as a list of filter data.
 */
package app.work

import analytics.pageview.EventParamsBuilder
import app.seller.util.FeatureStrings
import com.miroro.glass.seller.common.filter.Item
import com.miroro.glass.seller.common.filter.DorleRelData
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class FilterTrackingLambda(val receiver: Any?, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val e: Throwable? = p1 as Throwable?
            receiver as OrderStatus
            e?.let {
                if (it is CancellationException) {
                    receiver.future.cancel(true)
                } else {
                    // Unwraps one level of cause, and passes the throwable itself when it has
                    // none.
                    receiver.future.setException(it.cause ?: it)
                }
            } ?: require(receiver.future.isDone)
            Unit
        }

        else -> {
            val params: EventParamsBuilder = p1 as EventParamsBuilder

            params.addPair("${FeatureStrings.labelPrimary}FilterSubmitClick", "moduleName")
            params.addPair("${FeatureStrings.labelPrimary}Filter", "moduleType")

            // Each listed item appends "[value: v, name: title],". A MultiSelect titled Size with
            // S and M selected gives "[value: S, name: Size],[value: M, name: Size],", trailing
            // comma included. With no selections the string stays empty, and filter types not
            // matched below add nothing.
            var final = ""
            (receiver as ArrayList<DorleRelData>).forEach { filter ->
                if (filter is DorleRelData.MultiSelect) {
                    filter.items.filter { it.selected }.forEach {
                        final += "[value: ${it.value}, name: ${filter.title}],"
                    }
                } else if (filter is DorleRelData.Radio) {
                    filter.items.filter { it.selected }.forEach {
                        final += "[value: ${it.value}, name: ${filter.title}],"
                    }
                } else if (filter is DorleRelData.Range) {
                    // Range items are not checked for selection: every item is listed except one
                    // whose value is the full span 0-2147483647.
                    filter.items.filter { it.value != "0-${Integer.MAX_VALUE}" }.forEach {
                        final += "[value: ${it.value}, name: ${filter.title}],"
                    }
                } else if (filter is DorleRelData.SingleSelectGroup) {
                    val listOfFilters = mutableListOf<Item>()
                    // Gathers the selected items from all radios of the group and names each with
                    // the group's title, since the inner lambda's filter refers to the item, not
                    // the group.
                    filter.radios.forEach {
                        listOfFilters.addAll(
                            it.items.filter { filter -> filter.selected }
                        )
                    }
                    listOfFilters.forEach {
                        final += "[value: ${it.value}, name: ${filter.title}],"
                    }
                }
            }
            params.addPair(final, "filterDetails")
            params.addPair("${FeatureStrings.labelPrimary}FilterView", "sellerPageName")
            Unit
        }
    }

}
