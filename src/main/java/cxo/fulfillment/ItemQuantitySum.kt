/*
 * Sums unit counts over collapsedItems, not allLineItems; an empty list gives 0.
 */
package cxo.fulfillment

import com.miroro.glass.cxocommon.domain.FulfillmentGroup

fun FulfillmentGroup.itemQuantitySum(): Int = collapsedItems.sumOf { it.getUnitCount() }
