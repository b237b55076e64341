/*
 * Supplies a default AuroraConfig built with 0, shared through the single Instance object.
 */
package app.aurora

class DefaultStoreLambda internal constructor() : () -> AuroraConfig {
    override fun invoke(): AuroraConfig {
        return AuroraConfig(0)
    }

    companion object {
        @JvmField
        val Instance = DefaultStoreLambda()
    }
}
