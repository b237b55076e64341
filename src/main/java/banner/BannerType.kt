package banner

/**
 * The bannerType of WplusIntegratedSignupBannerDataV2, read from JSON and parcels by constant
 * name. Only the fallback is named in the app.
 */
enum class BannerType {
    UNKNOWN
}
