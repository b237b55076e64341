/*
 * Offers a single deep-link pattern, "seller/orders", and turns a matched URI into order filter
 * parameters. match wraps any URI it is given and does no checking of its own.
 */
package seller.orders.provider;

import android.net.Uri;

import deeplink.DeepLink;
import deeplink.DeepLinkProvider;
import deeplink.PatternRule;

import app.orders.filters.OrderFilterParams;

public final class SellerOrdersProvider extends DeepLinkProvider {
  /**
   * The pattern is built once per instance through the shared provider, with an empty array of
   * extra arguments.
   */
  public final PatternRule[] routes = {DeepLinkProvider.requireProvider().createPattern("seller/orders", new String[0])};
  @Override
  public final DeepLink match(Uri uri) {
    return new OrderFilterParams(uri);
  }
  @Override
  public final PatternRule[] getPatterns() {
    return this.routes;
  }
}
