package app.service.locator

/**
 * Holds a lazily created shared [TimeoutConfig].
 */
object ServiceLocator {
  /**
   * The config is created on first access and shared after that.
   */
  @JvmStatic
  val service by lazy {
    TimeoutConfig()
  }
}
