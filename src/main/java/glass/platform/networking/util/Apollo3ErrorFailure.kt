/*
 * Fixes ApolloErrorFailure's error type to Apollo 3 Error, passing both arguments through
 * unchanged.
 */
package glass.platform.networking.util

import com.apollographql.apollo3.api.Error

internal class Apollo3ErrorFailure(attributes: Map<String, Any?>, statusCode: List<Error>?) :
  ApolloErrorFailure<Error>(attributes, statusCode)
