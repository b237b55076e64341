package cxo.fulfillment

import com.miroro.glass.cxocommon.domain.FulfillmentGroup

/**
 * The quantity of the membership group: each of its line items is one membership, whatever
 * quantity or weight the line carries.
 */
val FulfillmentGroup.membershipQuantity: Int
    get() = allLineItems.size
