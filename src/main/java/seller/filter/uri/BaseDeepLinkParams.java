/*
 * Abstract DeepLink base that only forwards its Uri to the DeepLink constructor.
 */
package seller.filter.uri;

import android.net.Uri;

import deeplink.DeepLink;

public abstract class BaseDeepLinkParams extends DeepLink {
   public BaseDeepLinkParams(Uri uri) {
      super(uri);
   }
}
