@file:JvmName("SellerTypes")

package filters

import accessibility.fulfillmentLabel
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.FulfilmentEnum

/**
 * Who fulfils an order ("Seller", "WFS", "Partner", "WFSGlobal"), from the order's ship node
 * type, either one of those or its fulfilment tag ("SellerFulfilled", "3PLFulfilled", as the
 * header and the groups read it); null when the type is missing or not one of those.
 */
fun resolveSellerType(shipNodeType: String?): String? =
    shipNodeType?.let { FulfilmentEnum.safeValueOf(fulfillmentLabel(it) ?: it) }
        ?.takeIf { it != FulfilmentEnum.UNKNOWN__ }
        ?.rawValue
