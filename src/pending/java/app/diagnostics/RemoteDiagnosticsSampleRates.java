package app.diagnostics;

import app.config.api.ConfigApi;

import kotlinx.coroutines.flow.h_2;

import app.module3.ApiRegistry;

public final class RemoteDiagnosticsSampleRates implements DiagnosticsSampleRates {
    @Override
    public final h_2<Float> sampleRateInfo() {
        return ApiRegistry.getPlatformApi(ConfigApi.class).observeFloat("platform.diagnostics.sample.rateInfo", 1.0f);
    }

    @Override
    public final h_2<Float> sampleRateError() {
        return ApiRegistry.getPlatformApi(ConfigApi.class).observeFloat("platform.diagnostics.sample.rateError", 1.0f);
    }
}
