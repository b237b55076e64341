package glass.platform.networking.util

import glass.platform.ExceptionFailure

/** Failure wrapping an exception for a missing value in an Apollo response. */
class ApolloMissingValueFailure(
  throwable: Throwable,
  private val attributes: Map<String, Any?>,
) : ExceptionFailure(throwable) {
  /**
   * Read once at construction; a null throwable message makes failureName null too.
   */
  val message = throwable.message

  override fun getAttributes() = attributes

  override fun failureName(): String? = message
}
