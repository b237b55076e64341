/*
 * Supplies customer details through one ProviderEntry that pairs the SellerLinks class with
 * SellerLinksFactory.INSTANCE. Every call returns that same entry.
 */
package app.links;

import app.registry.ProviderEntry;
import auth.customer.CustomerDetails2;
import auth.customer.CustomerDetailsProvider;

public final class SellerLinksProvider implements CustomerDetailsProvider {
    public final ProviderEntry<CustomerDetails2> links = new ProviderEntry(SellerLinks.class, SellerLinksFactory.INSTANCE);

    public SellerLinksProvider(int i) {
    }

    @Override // auth.customer.CustomerDetailsProvider
    public final ProviderEntry<CustomerDetails2> customerDetailsSource() {
        return this.links;
    }
}
