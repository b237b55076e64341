@file:JvmName("SellerTypes")

package filters

import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.FulfilmentEnum

/**
 * Who fulfils an order ("Seller", "WFS", "Partner", "WFSGlobal"), from the order's ship node
 * type (with or without its "Fulfilled" suffix); null when the type is missing or not one of those.
 */
fun resolveSellerType(shipNodeType: String?): String? =
    // The orders API names ship node types "SellerFulfilled", "WFSFulfilled", "3PLFulfilled".
    shipNodeType?.removeSuffix("Fulfilled")?.let { if (it == "3PL") "Partner" else it }
        ?.let { FulfilmentEnum.safeValueOf(it) }
        ?.takeIf { it != FulfilmentEnum.UNKNOWN__ }
        ?.rawValue
