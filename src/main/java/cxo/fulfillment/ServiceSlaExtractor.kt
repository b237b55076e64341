/*
 * A property reference that reads sellerGroups, usable as a function from ServiceSlaGroup.
 */
package cxo.fulfillment

import com.miroro.glass.cxocommon.domain.ServiceSlaGroup

val ServiceSlaExtractor = ServiceSlaGroup::sellerGroups
