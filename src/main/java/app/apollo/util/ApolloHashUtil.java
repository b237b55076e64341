/*
 * Static helpers for value-class boilerplate: one folds an Optional's hash into an accumulator,
 * one seeds a StringBuilder.
 */
package app.apollo.util;

import com.apollographql.apollo3.api.Optional;

public final class ApolloHashUtil {
   public static int combineHash(Optional optional, int base, int multiplier) {
      return (optional.hashCode() + base) * multiplier;
   }

   public static StringBuilder startBuilder(String text) {
      return new StringBuilder().append(text);
   }
}
