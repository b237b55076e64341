/*
 * Appends an Optional and then a suffix to the builder, and returns the whole accumulated string.
 */
package app.apollo.util;

import com.apollographql.apollo3.api.Optional;

public final class ApolloOptionalAppender {
   public static String appendOptional(StringBuilder builder, Optional optional, String suffix) {
      return builder.append(optional).append(suffix).toString();
   }
}
