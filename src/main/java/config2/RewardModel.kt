package config2

/**
 * The item type of a registry SecondaryProduct, matched by constant name ignoring case; a type
 * that matches none is UNKNOWN.
 */
enum class RewardModel {
    UNKNOWN
}
