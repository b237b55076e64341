package deeplink;

import android.net.Uri;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class UriNormalizer {
  public static final int version = 0;

  static {
    Pattern.compile("^https");
  }

  /**
   * A URI with no host, no scheme, or a scheme starting with "http" is returned unchanged; null
   * returns null.
   */
  public static Uri normalize(Uri dirty) {
    Uri clean;

    if (dirty == null || dirty.getHost() == null || dirty.getHost().length() == 0) {
      clean = dirty;
    } else if (dirty.getScheme() == null || StringsKt.startsWith(dirty.getScheme(), "http", false)) {
      clean = dirty;
    } else {
      // Clears the authority and moves the host in front of the path segments
      Uri.Builder builder =
              dirty.buildUpon().authority("").path(dirty.getHost());
      for (String segment: dirty.getPathSegments()) {
        builder.appendPath(segment);
      }
      clean = builder.build();
    }

    return clean;

  }
}
