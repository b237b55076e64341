/*
 * Pairs a ProviderEntry of SellerItemInfo, from getItemFlow, with the SellerItemRemoteConfig
 * returned by getSource.
 */
package app.seller.item;

import app.registry.ProviderEntry;
import app.seller.item2.SellerItemRemoteConfig;

public interface SellerItemProvider {
   ProviderEntry<SellerItemInfo> getItemFlow();

   SellerItemRemoteConfig getSource();
}
