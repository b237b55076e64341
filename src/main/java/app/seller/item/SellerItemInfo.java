/*
 * Describes a typed SellerItemApi provider that also reports getId2, getName and getType2 strings.
 */
package app.seller.item;

import app.registry.TypedProvider;
import selleritem.SellerItemApi;

public interface SellerItemInfo extends TypedProvider<SellerItemApi> {
   String getId2();

   String getName();

   String getType2();
}
