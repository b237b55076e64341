package warranty

import app.marketplace.item.PolicyType

/**
 * The warranty policies that WarrantyInfoView shows, one subtype per kind of warranty text. Sealed
 * like InternationalShippingPolicyType, so the view's `when` over it names every case.
 */
sealed class WarrantyType : PolicyType
