/*
 * Bundles fixed seller-center settings: a source name, options, a false enabled flag, and two
 * provider entries that pair ReceiptsConfig and AccountGraphQlConfig with their factories. Every
 * value is set once in the constructor, and the getters return them unchanged.
 */
package app.providers;

import app.options.ConfigOptions;
import app.options.ConfigOptionsImpl;
import app.registry.ProviderEntry;
import registration.AccountEndpoint;
import registration.EndpointConfig;

public final class SellerCenterConfig {
    public final ProviderEntry<EndpointConfig> receipts;
    public final String source;
    public final ConfigOptions options;
    public final boolean enabled;
    public final ProviderEntry<AccountEndpoint> graphQl;

    // The argument is ignored; all values are fixed.
    public SellerCenterConfig(int defaults) {
        // Each entry pairs a config class with the singleton instance of its factory.
        ProviderEntry receiptsEntry = new ProviderEntry<>(ReceiptsConfig.class, ReceiptsConfigFactory.INSTANCE);
        ConfigOptions configOptions = new ConfigOptionsImpl(Boolean.TRUE, Boolean.FALSE);
        ProviderEntry graphQlEntry = new ProviderEntry<>(AccountGraphQlConfig.class, AccountGraphQlConfigFactory.INSTANCE);
        receipts = receiptsEntry;
        source = "SELLER-CENTER";
        options = configOptions;
        // This is fixed at false, so isEnabled returns false for every instance.
        enabled = false;
        graphQl = graphQlEntry;
    }

    public final String getSource() {
        return source;
    }

    public final ProviderEntry<EndpointConfig> getReceipts() {
        return receipts;
    }

    public final ProviderEntry<AccountEndpoint> getGraphQl() {
        return graphQl;
    }

    public final ConfigOptions getOptions() {
        return options;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
