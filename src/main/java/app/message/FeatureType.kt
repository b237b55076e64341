package app.message

/**
 * The feature that an in-app message belongs to. When several wait, the selector shows the one of
 * the first type in this order.
 */
enum class FeatureType {
    APP_START,
    COMPANY,
    FEATURE,
}
