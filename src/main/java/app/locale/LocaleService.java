package app.locale;

import app.registry.ProviderEntry;

import glass.platform.location.services.LocationServiceInjectableConfig;
import glass.platform.location.services.config.GepConfigProvider;
import glass.platform.location.services.config.GepConfigProviderImpl;
import glass.platform.location.services.service.LocationService;
import glass.platform.location.services.service.LocationServicesEnvironment;
import glass.platform.location.services.service.LocationServicesGqlEnvironment;

/**
 * The app's settings for the location services module: the REST and GraphQL environments of the
 * location services and the GEP settings, which read their values from the config.
 */
public final class LocaleService implements LocationServiceInjectableConfig {
    public final ProviderEntry<LocationServicesEnvironment> environment;
    public final ProviderEntry<LocationServicesGqlEnvironment> gqlEnvironment;
    public final GepConfigProvider gepConfigProvider;

    // The argument is ignored; all values are fixed.
    public LocaleService(int defaults) {
        environment = new ProviderEntry<>(LocationServicesEnvironment.class, RestEnvironment::new);
        gqlEnvironment = new ProviderEntry<>(LocationServicesGqlEnvironment.class, GqlEnvironment::new);
        gepConfigProvider = new GepConfigProviderImpl();
    }

    @Override
    public ProviderEntry<LocationServicesEnvironment> getEnvironment() {
        return environment;
    }

    @Override
    public ProviderEntry<LocationServicesGqlEnvironment> getGqlEnvironment() {
        return gqlEnvironment;
    }

    @Override
    public GepConfigProvider getGepConfigProvider() {
        return gepConfigProvider;
    }

    /** The location services REST service; its id is the base URL the service is created on. */
    public static final class RestEnvironment implements LocationServicesEnvironment {
        @Override
        public String getId() {
            return "https://www.shop.example/location-services/";
        }

        @Override
        public Class<LocationService> getType() {
            return LocationService.class;
        }
    }

    /** The location services GraphQL endpoint; its id is the endpoint URL. */
    public static final class GqlEnvironment implements LocationServicesGqlEnvironment {
        @Override
        public String getId() {
            return "https://www.shop.example/orchestra/location-services/graphql";
        }
    }
}
