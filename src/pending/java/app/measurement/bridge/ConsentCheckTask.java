/*
 * Runnable that forwards its stored params and timestamp to EventHandler.processEvent, with 0 as
 * the middle argument, but only when the metadata has no Google app id; otherwise it writes a
 * debug line and processes nothing.
 */
package app.measurement.bridge;

import android.os.Bundle;
import android.text.TextUtils;

public final class ConsentCheckTask implements Runnable {
    public final Bundle params;
    public final EventHandler handler;
    public final long timestamp;

    public ConsentCheckTask(EventHandler handler, Bundle bundle, long j) {
        this.handler = handler;
        this.params = bundle;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        EventHandler eventHandler = this.handler;
        // TextUtils.isEmpty counts both null and a zero-length id as empty, so either case lets
        // the event through.
        if (TextUtils.isEmpty(eventHandler.app.metadata().getGoogleAppId())) {
            eventHandler.processEvent(this.params, 0, this.timestamp);
            return;
        }
        AppLogger logger = eventHandler.app.logger;
        MeasurementApp.requireInitialized(logger);
        logger.debug.log("Using developer consent only; google app id found");
    }
}
