package accessibility

/**
 * The status of a purchase-order group on the order details screen, in the order of the group
 * types that the mappers give them (0 to 7).
 */
enum class ApplianceType {
    CancelRequestedByCustomer,
    Unshipped,
    UnshippedMajorAppliance,
    UnshippedLabelCreated,
    ShippedMajorAppliance,
    Shipped,
    CanceledByCustomer,
    Canceled
}
