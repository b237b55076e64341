package enums

/**
 * The analyticsOverlayEventType or overlayEventType of AnalyticsData and
 * MembershipSignupConfirmationFragmentConfig, read from JSON and parcels by constant name. Only
 * the fallback is named in the app.
 */
enum class OverlayEventType {
    UNKNOWN
}
