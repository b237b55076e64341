/*
 * Holds one configuration object per class, filled by a block run during construction; register
 * stores an entry only once and resolve reads it back, each throwing IllegalArgumentException on a
 * duplicate or missing class.
 */
package app.startup

/** A light state store that features use to hold their own configurations, keyed by class. */
open class FeatureRegistry public constructor(
    configBlock: (FeatureRegistry) -> Unit
) {
    private val registry = lazy { mutableMapOf<Class<*>, Any>() }

    constructor(): this(NoOpConfigBlock.instance)
    
    init {
        // Runs after the map property is set up, since properties and init blocks run in
        // declaration order, so the block may call register.
        configBlock.invoke(this)
    }

    @Suppress("UNCHECKED_CAST")
    fun <FeatureConfigType: Any> resolve(configClass: Class<FeatureConfigType>): FeatureConfigType =
        registry.value[configClass] as? FeatureConfigType
            ?: throw IllegalArgumentException("$configClass not found!")

    fun <FeatureConfigType: Any> register(configClass: Class<FeatureConfigType>, featureConfig: FeatureConfigType) {
        val what = registry.value[configClass]
        if (what != null)
            throw IllegalArgumentException("Feature configuration (${featureConfig.javaClass}) already registered!")

        registry.value[configClass] = featureConfig
    }
}
