package rewards

/** The bannerVariant of BannerV2, read from JSON and parcels by constant name. */
enum class RewardModel {
    UNKNOWN
}
