/*
 * A property reference that reads sellerGroups, usable as a function from SlaGroup.
 */
package cxo.fulfillment

import com.miroro.glass.cxocommon.domain.SlaGroup

val SlaGroupExtractor = SlaGroup::sellerGroups
