/*
 * Marker type for a TypedProvider of PermissionsApi that adds no members.
 */
package app.seller.access;

import app.seller2.PermissionsApi;
import app.registry.TypedProvider;

public interface SellerBlockingInfoProvider extends TypedProvider<PermissionsApi> {
}
