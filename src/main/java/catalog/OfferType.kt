package catalog

/**
 * The offer type of a product tile, kept in parcels by constant name; [value] is the string that
 * the cart controls hand on. No constant is named in the app.
 */
enum class OfferType(val value: String)
