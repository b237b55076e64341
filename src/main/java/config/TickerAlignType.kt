package config

/**
 * Where the event timer's ticker sits in its module.
 */
enum class TickerAlignType {
    LEFT,
    RIGHT,
}
