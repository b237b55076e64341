package locationaccuracy

/**
 * The CTA actions of the location accuracy nudge and auto-update configs, read from parcels by
 * constant name. Only the no-action fallback is named in the app.
 */
enum class RewardModel {
    NO_ACTION,
}
