/*
 * Gives access to the bootstrap settings as a BootstrapConfigImpl instance.
 */
package app.config7;

import app.config2.BootstrapConfigImpl;

public interface SettingsProvider {
    BootstrapConfigImpl getSettings();
}
