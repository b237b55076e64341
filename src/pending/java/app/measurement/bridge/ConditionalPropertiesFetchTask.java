/*
 * Queries the measurement service for conditional properties by origin and name, then passes the
 * outcome to the listener through the app's EventValidator. If no client is connected, it logs an
 * error and returns early. A RemoteException is logged in the same way. Only a successful query
 * replaces the starting list with the converted service result and disconnects the service.
 */
package app.measurement.bridge;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.measurement.internal.zzq;

import common.Preconditions;

import java.util.ArrayList;

public final class ConditionalPropertiesFetchTask implements Runnable {

    public final MeasurementServiceClient owner;
    public final String origin;
    public final String name;
    public final zzq appInfo;
    public final f0_2 listener;

    public ConditionalPropertiesFetchTask(
            MeasurementServiceClient owner, String origin, String name, zzq appInfo, f0_2 listener) {
        this.owner = owner;
        this.origin = origin;
        this.name = name;
        this.appInfo = appInfo;
        this.listener = listener;
    }

    @Override
    public final void run() {
        zzq appInfo = this.appInfo;
        String origin = this.origin;
        String name = this.name;
        f0_2 listener = this.listener;
        MeasurementServiceClient companionService = this.owner;
        // Reassigned only after a successful query, so both failure paths reach finally with this
        // empty list.
        ArrayList list = new ArrayList();
        // The client and app are read once up front, so this run keeps the same client even if the
        // owner's field changes meanwhile.
        MeasurementServiceApi client = companionService.client;
        MeasurementApp app = companionService.app;
        try {
            if (client == null) {
                AppLogger logger = app.logger;
                MeasurementApp.checkInitialized(logger);
                logger.errorLogger.logArgs(origin, name, "Failed to get conditional properties; not connected to service");
                return;
            }
            Preconditions.checkNotNull(appInfo);
            list = EventValidator.toRawList(client.queryConditionalProperties(origin, name, appInfo));
            // The disconnect runs only after a successful query. It is skipped on the early return
            // and when a RemoteException is thrown.
            companionService.disconnectService();
        } catch (RemoteException exception) {
            AppLogger logger = app.logger;
            MeasurementApp.checkInitialized(logger);
            logger.errorLogger.logFormat("Failed to get conditional properties; remote exception", origin, name, exception);
        } finally {
            // The listener always gets a result, empty when the lookup failed.
            EventValidator manager = app.validator;
            MeasurementApp.checkComponent(manager);
            manager.sendResult(listener, list);
        }
    }
}
