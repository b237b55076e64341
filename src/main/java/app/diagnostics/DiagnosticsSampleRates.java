/*
 * Exposes info and error diagnostic sampling rates as flows of floats.
 */
package app.diagnostics;

import kotlinx.coroutines.flow.Flow;

public interface DiagnosticsSampleRates {
    Flow<Float> sampleRateError();

    Flow<Float> sampleRateInfo();
}
