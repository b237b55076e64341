/*
 * Appends two Optionals to the given builder, each followed by its own suffix, in argument order,
 * mutating the builder in place.
 */
package app.apollo.util;

import com.apollographql.apollo3.api.Optional;

public final class ApolloOptionalPairAppender {
   public static void appendPair(StringBuilder builder, Optional first, String firstSuffix, Optional second, String secondSuffix) {
      builder.append(first);
      builder.append(firstSuffix);
      builder.append(second);
      builder.append(secondSuffix);
   }
}
