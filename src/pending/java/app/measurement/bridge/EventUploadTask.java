/*
 * Sends one event to the measurement service through the owner's client, then disconnects. If the
 * owner has no client, it logs that the data is discarded and returns without sending or
 * disconnecting.
 */
package app.measurement.bridge;

import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzq;

import common.Preconditions;

public final class EventUploadTask implements Runnable {

    public final MeasurementServiceClient owner;
    public final zzq appInfo;
    public final boolean logAll;
    public final zzau event;

    public EventUploadTask(
            MeasurementServiceClient owner, zzq appInfo, boolean logAll, zzau zzau) {
        this.owner = owner;
        this.appInfo = appInfo;
        this.logAll = logAll;
        this.event = zzau;
    }

    @Override
    public final void run() {
        // Read once, so the null check and the send use the same client even if the owner's field
        // changes in between.
        MeasurementServiceApi referenceC = this.owner.client;
        if (referenceC == null) {
            AppLogger logger =
                    this.owner.app.logger;
            MeasurementApp.checkInitialized(logger);
            logger.errorLogger.log("Discarding data. Failed to send event to service");
            return;
        }

        Preconditions.checkNotNull(this.appInfo);

        // When logAll is true, null goes to sendToService in place of the event. The event itself
        // is sent only when logAll is false.
        this.owner.sendToService(referenceC, this.logAll ? null : this.event, this.appInfo);
        MeasurementServiceClient companionService = this.owner;
        companionService.disconnectService();
    }
}
