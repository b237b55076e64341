@file:JvmName("SellerTypes")

package filters

import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.FulfilmentEnum

/**
 * Who fulfils an order ("Seller", "WFS", "Partner", "WFSGlobal"), from the order's ship node
 * type; null when the type is missing or not one of those.
 */
fun resolveSellerType(shipNodeType: String?): String? =
    shipNodeType?.let { FulfilmentEnum.safeValueOf(it) }
        ?.takeIf { it != FulfilmentEnum.UNKNOWN__ }
        ?.rawValue
