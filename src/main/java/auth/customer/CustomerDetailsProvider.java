/*
 * Exposes the registry entry that supplies customer details.
 */
package auth.customer;

import app.registry.ProviderEntry;

public interface CustomerDetailsProvider {
    ProviderEntry<CustomerDetails2> customerDetailsSource();
}
