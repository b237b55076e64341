package app.service.locator

/**
 * Holds a lazily created shared [TimeoutConfig].
 */
object ServiceLocator {
  /**
   * The config is created on first access and shared after that.
   */
  val service by lazy {
    TimeoutConfig()
  }
}
