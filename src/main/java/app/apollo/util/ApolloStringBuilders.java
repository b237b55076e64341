/*
 * Builds StringBuilders for toString-style text from fixed strings and Optionals.
 */
package app.apollo.util;

import com.apollographql.apollo3.api.Optional;

public final class ApolloStringBuilders {
   public static StringBuilder buildWithOptionals(String prefix, Optional first, String separator, String suffix, Optional second) {
      // The second Optional is appended before the suffix, even though the suffix comes earlier in
      // the parameter list.
      return (new StringBuilder(prefix)).append(first).append(separator).append(second).append(suffix);
   }

   public static StringBuilder startWith(String first, String second) {
      return (new StringBuilder().append(first)).append(second);
   }
}
