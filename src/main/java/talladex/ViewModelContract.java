/*
 * Pairs a ProviderEntry for ViewEventSource with a PaymentsSettingsImpl accessor.
 */
package talladex;

import app.registry.ProviderEntry;
import app.settings.PaymentsSettingsImpl;

public interface ViewModelContract {
    ProviderEntry<ViewEventSource> flow();

    PaymentsSettingsImpl state();
}
