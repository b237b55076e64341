/*
 * True only if some line item's signatureRequired is exactly true; null counts as false.
 */
package cxo.fulfillment

import com.miroro.glass.cxocommon.domain.FulfillmentGroup

fun FulfillmentGroup.anyItemHasFlag(): Boolean = allLineItems.any { it.signatureRequired == true }
