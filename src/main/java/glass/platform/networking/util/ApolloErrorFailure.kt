package glass.platform.networking.util

import glass.platform.NetworkConnectionFailure

/**
 * Failure for when at least one GraphQL error is returned in an Apollo response.
 */
internal sealed class ApolloErrorFailure<E>(attributes: Map<String, Any?>, statusCode: List<E>?) :
  NetworkConnectionFailure<List<E>>(attributes, statusCode) {
  /**
   * Every subclass reports this same name, so Apollo3 errors are not told apart by name.
   */
  override val message: String? get() = "ApolloErrorFailure"
}
