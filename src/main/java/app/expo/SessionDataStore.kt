package app.expo

/**
 * The session analytics store that SellerAnalyticsModule creates once and hands to every
 * ExpoDataProvider it registers, so they share one instance. Its callers read no member of it.
 */
class SessionDataStore
