package augmentedreality

/**
 * Whether a product tile offers an augmented-reality view, kept in parcels by constant name. Only
 * the default is named in the app.
 */
enum class ArExperience {
    DISABLED
}
