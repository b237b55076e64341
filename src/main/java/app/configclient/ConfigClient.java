package app.configclient;

import app.dalsalio.profiling.DrfdisConfig;
import app.registry.ProviderEntry;

import fraud.ProfileFactory;
import fraud.config.FraudConfig;
import fraud.config.FraudConfigImpl;
import fraudsetup.FraudModuleConfig;

/**
 * What the fraud module is built from: the profiling server's config, made by ProfileFactory when
 * first asked for, and the fraud settings read from remote config.
 */
public final class ConfigClient implements FraudModuleConfig {
    @Override
    public ProviderEntry<DrfdisConfig> providerEntry() {
        return new ProviderEntry<>(DrfdisConfig.class, ProfileFactory.INSTANCE);
    }

    @Override
    public FraudConfig fraudConfig() {
        return new FraudConfigImpl();
    }
}
