package seller.filter.uri;

import android.net.Uri;

import deeplink.DeepLink;

/**
 * Deep link wrapper over a URI, adding nothing to DeepLink.
 */
public final class LinkUriParams extends DeepLink {
   public LinkUriParams(Uri uri) {
      super(uri);
   }
}
