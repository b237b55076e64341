/*
 * Adds every line item's priceAmount as a Double, counting null prices as 0.0.
 */
package cxo.fulfillment

import com.miroro.glass.cxocommon.domain.FulfillmentGroup

internal fun FulfillmentGroup.totalItemPrice(): Double = allLineItems.sumOf { it.priceAmount ?: 0.0 }
