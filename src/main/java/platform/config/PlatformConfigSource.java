package platform.config;

import app.config2.BootstrapConfigImpl;
import app.config7.SettingsProvider;

/**
 * Supplies the bootstrap settings that a ConfigModule registers as its BootstrapConfig; the
 * settings hold the preference defaults and read their values through the ConfigApi.
 */
public class PlatformConfigSource implements SettingsProvider {
    private final BootstrapConfigImpl settings = new BootstrapConfigImpl();

    @Override // app.config7.SettingsProvider
    public BootstrapConfigImpl getSettings() {
        return settings;
    }
}
