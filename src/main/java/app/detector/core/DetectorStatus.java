package app.detector.core;

import android.os.Message;

import androidx.annotation.NonNull;

import app.resolver.DeviceInfoCollector;
import app.resolver.ResolutionDispatcher;
import app.resolver.ResolverClient;
import app.resolver.ResultPresenter;
import barcode.gs1.BarcodeData;

/**
 * Resolves scanned payloads: each payload is resolved off the main thread by a
 * ResolutionDispatcher.ResolveTask, and the outcome is handed to the callback on the main thread
 * through the gate, which drops outcomes while it is not enabled.
 */
public final class DetectorStatus {

    /** Why a payload could not be resolved; None stands for no error. */
    public enum DetectorError {
        Error_Invalid_License_Key,
        Error_Network,
        Error_Invalid_Response,
        Error_Unsupported_Resolver,
        Error_Unsupported_Symbology,
        Error_Secure_Watermark_Failure,
        None
    }

    /** Receives the outcome of one resolve task, on the task's thread. */
    public interface ScanCallback extends ResolutionDispatcher.ResolveCallback {
        void onScanSuccess(DetectorState state);

        void onScanFailed(BarcodeData request, DetectorError error);
    }

    /** Hands outcomes to the callback on the main thread while enabled. */
    public final ResultPresenter gate;

    public final ResolutionDispatcher dispatcher;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanSuccess(DetectorState state) {
            Message.obtain(gate.messageHandler, 1, state).sendToTarget();
        }

        @Override
        public void onScanFailed(BarcodeData request, DetectorError error) {
            Message.obtain(gate.messageHandler, 2, new ResultPresenter.ResultPair(request, error))
                .sendToTarget();
        }
    };

    public DetectorStatus(
        @NonNull ResolverClient resolver,
        @NonNull DeviceInfoCollector deviceInfo,
        @NonNull DetectorCallback callback) {
        this.dispatcher = new ResolutionDispatcher(resolver, deviceInfo);
        this.gate = new ResultPresenter(callback);
    }

    /** Starts resolving the payload; the outcome reaches the callback later. */
    public void detect(@NonNull BarcodeData payload) {
        dispatcher.executor.execute(
            new ResolutionDispatcher.ResolveTask(dispatcher.resolver, dispatcher.handler, payload, scanCallback));
    }
}
