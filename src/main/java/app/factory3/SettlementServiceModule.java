/*
 * Binds the settlement service as a view model contract. flow hands out a provider entry that
 * pairs SettlementServiceConfig with InstanceFactory, and state builds a new PaymentsSettingsImpl
 * on each call.
 */
package app.factory3;

import app.registry.ProviderEntry;
import app.settings.PaymentsSettingsImpl;
import talladex.ViewEventSource;
import talladex.ViewModelContract;

public final class SettlementServiceModule implements ViewModelContract {
    /**
     * Created once per module, so every flow call returns this same entry.
     */
    public final ProviderEntry<ViewEventSource> serviceFactory = new ProviderEntry<>(SettlementServiceConfig.class, InstanceFactory.INSTANCE);

    public SettlementServiceModule(int mask) {
    }

    @Override
    public final PaymentsSettingsImpl state() {
        return new PaymentsSettingsImpl(0);
    }

    @Override
    public final ProviderEntry<ViewEventSource> flow() {
        return serviceFactory;
    }
}
