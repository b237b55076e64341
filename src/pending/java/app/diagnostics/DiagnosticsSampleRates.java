package app.diagnostics;

import kotlinx.coroutines.flow.h_2;

public interface DiagnosticsSampleRates {
    h_2<Float> sampleRateError();

    h_2<Float> sampleRateInfo();
}
