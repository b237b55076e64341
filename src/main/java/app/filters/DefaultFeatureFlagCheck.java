/*
 * Enables the flag exactly when the registered PaymentsSettings reports payments enabled, and
 * rereads it on every call.
 */
package app.filters;

import app.module3.ApiRegistry;

import app.settings.PaymentsSettings;

public final class DefaultFeatureFlagCheck implements FeatureFlagCheck {
    @Override
    public final boolean isEnabled() {
        return ApiRegistry.requireApi(PaymentsSettings.class).isPaymentsEnabled();
    }
}
