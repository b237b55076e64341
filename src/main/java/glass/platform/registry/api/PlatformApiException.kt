/*
 * Exception carrying a message that only code in the same module can construct.
 */
package glass.platform.registry.api

class PlatformApiException internal constructor(message: String) : Exception(message)
