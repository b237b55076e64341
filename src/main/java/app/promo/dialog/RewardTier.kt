package app.promo.dialog

/**
 * Where a locked reward's action text goes in its promotional group (LockedStateSetup chooses by
 * it when the reward has action text): in a text group under the title, or as the group's footer.
 */
internal enum class RewardTier {
    INLINE,
    FOOTER,
}
