package badges

/**
 * The badge kinds, by the __typename that the server gives a badge.
 */
enum class OtpViewModel {
    BaseBadge,
    PreviouslyPurchasedBadge,
}
