/*
 * Runs a conditional-property query and publishes the outcome in a shared AtomicReference, which
 * also serves as the monitor a waiting thread can wait on. The whole run holds that reference's
 * lock. It stores either the client's result or an empty list, and calls notify in finally so a
 * waiter is woken on every path. With a connected client it queries and then disconnects. Without
 * a client, or on RemoteException, it logs an error and stores Collections.emptyList().
 */
package app.measurement.bridge;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzq;

import common.Preconditions;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertiesQueryTask implements Runnable {

    public final MeasurementServiceClient owner;
    public final AtomicReference result;
    public final String origin;
    public final String name;
    public final zzq appInfo;

    public ConditionalPropertiesQueryTask(
            MeasurementServiceClient owner,
            AtomicReference result,
            String origin,
            String name,
            zzq appInfo) {
        this.owner = owner;
        this.result = result;
        this.origin = origin;
        this.name = name;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        // Holding this monitor is required because notify in finally throws
        // IllegalMonitorStateException unless the current thread owns the lock of result.
        synchronized (this.result) {
            try {
                MeasurementServiceClient companionService = owner;
                MeasurementServiceApi client = companionService.client;
                if (client != null) {
                    // The app id is always null here, so the query by app info is used.
                    if (TextUtils.isEmpty(null)) {
                        Preconditions.checkNotNull(this.appInfo);
                        this.result.set(
                                client.queryConditionalProperties(
                                        this.origin, this.name, this.appInfo));
                    } else {
                        this.result.set(
                                client.queryConditionalPropertiesLegacy(
                                        null, this.origin, this.name));
                    }
                    // Disconnects only after a result is stored. The return still passes through
                    // finally, so notify runs on this path too.
                    this.owner.disconnectService();
                    return;
                }
                AppLogger logger =
                        companionService.app.logger;
                MeasurementApp.checkInitialized(logger);
                logger.errorLogger.logFormat(
                        "(legacy) Failed to get conditional properties; not connected to service",
                        null,
                        this.origin,
                        this.name);
                // An empty list is stored on failure, so a waiter reading the reference after
                // waking finds a list instead of an unset value.
                this.result.set(Collections.emptyList());
            } catch (RemoteException e) {
                AppLogger logger =
                        this.owner.app.logger;
                MeasurementApp.checkInitialized(logger);
                logger.errorLogger.logFormat(
                        "(legacy) Failed to get conditional properties; remote exception",
                        null,
                        this.origin,
                        e);
                this.result.set(Collections.emptyList());
            } finally {
                // notify wakes at most one thread waiting on result, so a second waiter on the
                // same reference stays blocked.
                this.result.notify();
            }
        }
    }
}
