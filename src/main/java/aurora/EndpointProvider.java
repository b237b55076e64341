/*
 * Serves as a ModelProvider whose provideSource returns one ProviderEntry, built once when the
 * provider is created.
 */
package aurora;

import app.registry.ProviderEntry;
import app.ui.model.ModelItem;
import app.ui.model.ModelProvider;

/**
 * Exposes a single provider entry binding GraphQlEndpointConfig to
 * ZalneNixArgsFactory.INSTANCE.
 */
public final class EndpointProvider implements ModelProvider {

    public final ProviderEntry<ModelItem> endpoints = new ProviderEntry<>(
        GraphQlEndpointConfig.class,
        ZalneNixArgsFactory.INSTANCE
    );

    public EndpointProvider(int i) {
    }

    @Override
    public ProviderEntry<ModelItem> provideSource() {
        // Returns the same entry object on every call.
        return endpoints;
    }
}
