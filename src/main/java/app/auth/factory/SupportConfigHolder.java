/*
 * Holds one registry entry that pairs SupportConfig with DefaultFactoryLambda.INSTANCE. The entry
 * is created in the constructor and returned as a RedirectProvider entry; i is not read.
 */
package app.auth.factory;

import app.registry.ProviderEntry;
import seller.auth.RedirectProvider;

public final class SupportConfigHolder {
    public final ProviderEntry<RedirectProvider> configProvider;

    public SupportConfigHolder(int i) {
        configProvider = new ProviderEntry<>(SupportConfig.class, DefaultFactoryLambda.INSTANCE);
    }

    public final ProviderEntry<RedirectProvider> getConfigProvider() {
        return configProvider;
    }
}
