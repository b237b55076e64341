package glass.platform.networking.exception

import com.apollographql.apollo3.api.Error

/**
 * Renders a location as "(line:column)", e.g. line 3 column 7 gives "(3:7)".
 */
class LocationFormatter : (Error.Location) -> CharSequence {
  override fun invoke(location: Error.Location): CharSequence {
    return "(${location.line}:${location.column})"
  }

  companion object {
    val FORMATTER = LocationFormatter()
  }
}
