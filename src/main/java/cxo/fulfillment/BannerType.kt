package cxo.fulfillment

/**
 * The bannerType of HomepageBookslotDetails and RewardBanner, read from JSON and parcels by
 * constant name.
 */
enum class BannerType {
    UNKNOWN
}
