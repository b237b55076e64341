package glass.platform.networking.util

import glass.platform.ServiceFailure

/**
 * Failure for when an Apollo response can't be parsed.
 */
class ApolloParseFailure(attributes: Map<String, Any?>, statusCode: Throwable?) :
  ServiceFailure<Throwable>(attributes, statusCode) {
  /**
   * Fixed name, independent of attributes or status code.
   */
  override val message: String? get() = "ApolloParseFailure"
}
