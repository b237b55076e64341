/*
 * A binder proxy for the telemetry service, built from a binder and a descriptor that it passes to
 * RemoteProxy unchanged.
 */
package telemetry2;

import android.os.IBinder;

import ipc.RemoteProxy;

public final class TelemetryServiceProxy extends RemoteProxy {
    public TelemetryServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
