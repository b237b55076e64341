package seller.growth;

import app.defaults4.DefaultImplementation;
import app.registry.ProviderEntry;
import seller.growth.defaults.DefaultsApi;

/**
 * The app's configuration of the seller growth module, under the names that the app's config
 * gives it: the provider entry of the growth API and the defaults.
 */
public interface ConfigProvider extends SellerGrowthModuleDependencies {
    ProviderEntry<AppSettings> getConfigFactory();

    DefaultImplementation createSettings();

    @Override
    default ProviderEntry<?> providerEntry() {
        return getConfigFactory();
    }

    @Override
    default DefaultsApi defaultsProvider() {
        return createSettings();
    }
}
