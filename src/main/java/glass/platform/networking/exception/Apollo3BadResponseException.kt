package glass.platform.networking.exception

import com.apollographql.apollo3.exception.ApolloException

/** Exception for when an Apollo response has null data and no errors */
public class Apollo3BadResponseException(public val attributes: Map<String, Any?>) :
  ApolloException("null data in ApolloResponse with no errors")
