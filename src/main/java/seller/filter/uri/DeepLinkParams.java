/*
 * Concrete BaseDeepLinkParams with no behavior of its own beyond passing the Uri up.
 */
package seller.filter.uri;

import android.net.Uri;

public final class DeepLinkParams extends BaseDeepLinkParams {
   public DeepLinkParams(Uri uri) {
      super(uri);
   }
}
