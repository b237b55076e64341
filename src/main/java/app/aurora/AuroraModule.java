/*
 * Supplies an order-email source whose subscriber entry pairs the AuroraConfig class with a
 * DefaultStoreLambda; the entry is built once in the constructor and returned by every
 * getEmailFlow call.
 */
package app.aurora;

import app.registry.ProviderEntry;

import order.email.OrderEmailSource;
import order.email.OrderEmailSubscriber;

import seller.wfs.DefaultWfsFeatureFlags;

public final class AuroraModule implements OrderEmailSource {

    public final ProviderEntry<OrderEmailSubscriber> providerEntry;

    public AuroraModule(int i) {
        ProviderEntry providerEntry = new ProviderEntry<>(
                AuroraConfig.class,
                new DefaultStoreLambda()
        );
        this.providerEntry = providerEntry;
    }

    @Override // order.email.OrderEmailSource
    public final ProviderEntry<OrderEmailSubscriber> getEmailFlow() {
        return this.providerEntry;
    }

    @Override // order.email.OrderEmailSource
    public final DefaultWfsFeatureFlags getRepository() {
        // A new DefaultWfsFeatureFlags is made on each call, so callers never share one instance.
        return new DefaultWfsFeatureFlags(0);
    }
}
