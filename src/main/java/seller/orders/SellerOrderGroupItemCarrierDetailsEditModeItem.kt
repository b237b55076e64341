/*
 * Edit-mode row for a PO group's carrier details. It holds the chosen carrier, tracking URL and
 * tracking number, plus flags for URL visibility, other carrier, major appliance, the quantity
 * alert and each validation check. isUpdated is the only field that can change after construction.
 */
package seller.orders

import candidate.Candidate
import com.miroro.glass.seller.orders.ui.dravatix.model.SellerCarrier

data class SellerOrderGroupItemCarrierDetailsEditModeItem(
    var isUpdated:Boolean = false,
    val carrier : SellerCarrier? = null,
    val trackingUrl : String? = null,
    val trackingNo : String? = null,
    val trackingUrlVisible : Boolean = false,
    val isOtherCarrier : Boolean = false,
    val carrierIsEmpty : Boolean = false,
    val trackingUrlIsEmpty : Boolean = false,
    val trackingNoIsEmpty: Boolean = false,
    val trackingNoHasSpecialCharacters : Boolean = false,
    val trackingUrlFormat : Boolean = false,
    val isMajorAppliance : Boolean = false,

    val showQtyValidityAlert:Boolean = false,

    ) : Candidate
