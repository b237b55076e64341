package deeplink;

import android.net.Uri;

public abstract class DeepLink {
  /**
   * The supplied URI as normalized by {@link UriNormalizer}.
   */
  public final Uri normalizedUri;

  /**
   * The original supplied URI.
   */
  public final Uri uri;

  public final boolean valid;

  /**
   * Every instance is marked valid regardless of the URI.
   */
  public DeepLink(Uri uri) {
    this.normalizedUri = UriNormalizer.normalize(uri);
    this.uri = uri;
    this.valid = true;
  }
}
