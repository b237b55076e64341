/*
 * Supplies the app's settings type: a ProviderEntry that pairs AppConfig with a default instance
 * factory, plus a method that makes default settings.
 */
package app.config4;

import app.defaults4.DefaultImplementation;
import app.registry.ProviderEntry;
import seller.growth.AppSettings;
import seller.growth.ConfigProvider;

public final class AppConfigProvider implements ConfigProvider {
    public final ProviderEntry<AppSettings> configFactory;

    public AppConfigProvider(int i) {
        // Built once per provider; the int parameter is unused.
        ProviderEntry entry = new ProviderEntry(AppConfig.class, DefaultInstanceFactoryKt.getDefaultInstanceFactory());
        configFactory = entry;
    }

    @Override
    public final ProviderEntry<AppSettings> getConfigFactory() {
        return configFactory;
    }

    @Override
    public final DefaultImplementation createSettings() {
        // Each call returns a new instance.
        return new DefaultImplementation();
    }
}
