package app.display

/**
 * What a product tile collection shows, matched by name from the config's configType; anything
 * else is NONE. IMAGE_ONLY and RYE show images only.
 */
enum class ConfigType {
    NONE,
    IMAGE_ONLY,
    RYE,
}
