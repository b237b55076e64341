/*
 * Inflates the shipment row layout and collects its child views into a ShipmentItemBinding,
 * failing at once if any expected child is absent. Eleven lookups run in a fixed order. missingId
 * is advanced before each check, so a failed check leaves it naming the first view that was not
 * found. Four children, looked up by raw numeric id, are only tested for presence and are not
 * passed on. The root view is cast to Card.
 */
package seller.shipments.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.miroro.android.seller.R
import com.miroro.glass.seller.shipments.databinding.ShipmentItemBinding
import glass.platform.design.components.WcpTag
import living.design.widget.Card
import living.design.widget.Divider

fun ShipmentItemViewInflater(
    inflater: LayoutInflater,
    container: ViewGroup?
): ShipmentItemBinding {
    // With attachToRoot false, the container only supplies layout parameters, and adding the view
    // to a parent is left to the caller.
    val view = inflater.inflate(R.layout.shipment_item_2, container, false)
    // Id of the required child that was not found, reported when binding fails
    var missingId = 2131362616
    if (view.findViewById<Divider?>(2131362616) != null) {
        missingId = 2131364895
        if (view.findViewById<TextView?>(2131364895) != null) {
            missingId = R.id.carrier_name
            val carrierName = view.findViewById<TextView?>(R.id.carrier_name)
            if (carrierName != null) {
                missingId = R.id.created_date
                val createdDate = view.findViewById<TextView?>(R.id.created_date)
                if (createdDate != null) {
                    missingId = R.id.shipment_id
                    val shipmentId = view.findViewById<TextView?>(R.id.shipment_id)
                    if (shipmentId != null) {
                        missingId = 2131364900
                        val icon = view.findViewById<ImageView?>(2131364900)
                        if (icon != null) {
                            missingId = R.id.tag
                            val tag = view.findViewById<WcpTag?>(R.id.tag)
                            if (tag != null) {
                                missingId = 2131364902
                                if (view.findViewById<TextView?>(2131364902) != null) {
                                    missingId = R.id.ship_to_address
                                    val shipToAddress = view.findViewById<TextView?>(R.id.ship_to_address)
                                    if (shipToAddress != null) {
                                        missingId = 2131364904
                                        if (view.findViewById<TextView?>(2131364904) != null) {
                                            missingId = R.id.shipment_units
                                            val shipmentUnits = view.findViewById<TextView?>(R.id.shipment_units)
                                            if (shipmentUnits != null) {
                                                // This is reached only when all eleven lookups
                                                // succeed. The binding gets the root plus seven
                                                // children, and a root that is not a Card throws
                                                // ClassCastException here.
                                                return ShipmentItemBinding(view as Card,
                                                    carrierName, createdDate, shipmentId,
                                                    icon, tag,
                                                    shipToAddress,
                                                    shipmentUnits)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // getResourceName turns missingId into its full resource name for the message; for example, an
    // absent tag view produces a message naming the tag id.
    throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)))
}
