package auth.phonecollector

/**
 * How a product tile's promo discount block is drawn (PromoDiscountViewInfo.style): the full block
 * with its subtitle and button, or a compact one-line block. An enum, so it travels in the tile's
 * parcel by name.
 */
enum class PromoDiscountStyle {
    DEFAULT,
    COMPACT,
}
