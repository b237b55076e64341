package badges

/**
 * Badge ids, matched by name ignoring case; an id that matches none is UNKNOWN.
 */
enum class RewardModel {
    UNKNOWN,
}
