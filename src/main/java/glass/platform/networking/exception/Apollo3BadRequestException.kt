/*
 * Wraps a list of GraphQL errors and a map of diagnostic attributes in an ApolloException. Its
 * message joins the errors with the default comma separator, and the nested describer renders each
 * one as "locations: [...], message: ...". Equality and hash code use only the two properties, so
 * two instances holding equal errors and attributes compare equal.
 */
package glass.platform.networking.exception

import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.exception.ApolloException

public class Apollo3BadRequestException(
  public val errors: List<Error>,
  public val diagnosticAttributes: Map<String, Any?>,
) : ApolloException(errors.joinToString(transform = ErrorDescriber.DESCRIBER)) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Apollo3BadRequestException) return false

    if (errors != other.errors) return false
    if (diagnosticAttributes != other.diagnosticAttributes) return false

    return true
  }

  override fun hashCode(): Int {
    var result = errors.hashCode()
    result = 31 * result + diagnosticAttributes.hashCode()
    return result
  }

  override fun toString(): String {
    return "Apollo3BadRequestException(errors=$errors, diagnosticAttributes=$diagnosticAttributes)"
  }

  private class ErrorDescriber : Function1<Error, CharSequence> {

    override fun invoke(error: Error): CharSequence {
      // When an error has null locations, locationTxt is null and the string template prints the
      // word null inside the brackets.
      val locationTxt: CharSequence? =
        error.locations?.joinToString(transform = LocationFormatter.FORMATTER)
      return "locations: [$locationTxt], message: ${error.message}"
    }

    companion object {
      val DESCRIBER = ErrorDescriber()
    }
  }
}
