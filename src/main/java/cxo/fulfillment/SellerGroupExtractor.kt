/*
 * A property reference that reads shipOptionGroups, usable as a function from SellerGroup.
 */
package cxo.fulfillment

import com.miroro.glass.cxocommon.domain.SellerGroup

val SellerGroupExtractor = SellerGroup::shipOptionGroups
