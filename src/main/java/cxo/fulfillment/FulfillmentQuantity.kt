/*
 * Membership groups return membershipQuantity. Other groups sum their line items' unit counts,
 * giving 0 when empty.
 */
package cxo.fulfillment

import com.miroro.glass.cxocommon.domain.FulfillmentGroup

fun FulfillmentGroup.fulfillmentQuantity(): Int {
    return if (groupId == "Membership") membershipQuantity else allLineItems.sumOf { it.getUnitCount() }
}
