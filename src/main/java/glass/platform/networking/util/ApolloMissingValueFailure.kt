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
  override val message = throwable.message

  override val details: Map<String, Any?>? get() = attributes

  fun failureName(): String? = message
}
