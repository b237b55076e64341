/*
 * Returns a fresh AuroraOrderServiceConfig built with 0 on every call.
 */
package app.signin

/**
 * Factory for [AuroraOrderServiceConfig]
 */
object SignInContentDataFactory : () -> AuroraOrderServiceConfig {

  override fun invoke() =
    AuroraOrderServiceConfig(0)
}
