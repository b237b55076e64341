package app.entrypoint;

import app.registry.ProviderEntry;

/**
 * The app's configuration of the seller returns module: the returns service's entry point.
 */
public final class SellerReturnsEntryPointProvider implements EntryPointProvider {
    public final ProviderEntry<EntryPoint> entryPoint;

    /**
     * The argument is unused, as in the app's other feature configs.
     */
    public SellerReturnsEntryPointProvider(int i) {
        this.entryPoint = new ProviderEntry<>(SellerReturnsEntryPoint.class, SellerReturnsEntryPoint::new);
    }

    @Override
    public ProviderEntry<EntryPoint> provide() {
        return this.entryPoint;
    }
}
