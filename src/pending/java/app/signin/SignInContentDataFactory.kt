package app.signin

/**
 * Factory for [SignInContentHolder]
 */
object SignInContentDataFactory : () -> SignInContentHolder {

  /**
   * Every holder starts from the value 0.
   */
  override fun invoke() =
    SignInContentHolder(0)
}
