/*
 * Reads both diagnostic sampling rates from the platform ConfigApi, looked up through ApiRegistry,
 * as flows of floats.
 */
package app.diagnostics;

import app.config.api.ConfigApi;

import kotlinx.coroutines.flow.Flow;

import app.module3.ApiRegistry;

public final class RemoteDiagnosticsSampleRates implements DiagnosticsSampleRates {
    @Override
    public final Flow<Float> sampleRateInfo() {
        // The 1.0f passed to observeFloat is the fallback value for this key; the error rate below
        // uses the same fallback.
        return ApiRegistry.getPlatformApi(ConfigApi.class).observeFloat("platform.diagnostics.sample.rateInfo", 1.0f);
    }

    @Override
    public final Flow<Float> sampleRateError() {
        return ApiRegistry.getPlatformApi(ConfigApi.class).observeFloat("platform.diagnostics.sample.rateError", 1.0f);
    }
}
