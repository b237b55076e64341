package app.service.locator

/**
 * Holds a lazily created shared [PagingConfig].
 */
object SingletonHolder {
  /**
   * The config is created on first access and shared after that.
   */
  @JvmField
  val pagingConfig: Lazy<PagingConfig> = lazy {
    PagingConfig()
  }
}
