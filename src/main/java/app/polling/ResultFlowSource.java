/*
 * Contract for a component that takes detector results through publish and exposes ScanEvent
 * emissions as a shared flow.
 */
package app.polling;

import kotlinx.coroutines.flow.SharedFlow;

import org.jetbrains.annotations.NotNull;

import app.detector.events.DetectorResult;

public interface ResultFlowSource {

    void publish(@NotNull DetectorResult detectorResult);

    @NotNull
    SharedFlow<ScanEvent> getResultFlow();
}
