/*
 * Prepares a conditional-property lookup on the app's service client and hands the fetch itself to
 * a separate task. run calls ensureStarted and ensureNotBlocked before building app info with
 * createAppInfo(false). It then submits a ConditionalPropertiesFetchTask that carries origin,
 * appId and listener.
 */
package app.measurement.bridge;

import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzq;

public final class ConditionalPropertiesTask implements Runnable {

    public final AppMeasurementDynamiteService service;
    public final f0_2 listener;
    public final String origin;
    public final String appId;

    public ConditionalPropertiesTask(
            AppMeasurementDynamiteService service, f0_2 listener, String origin, String appId) {
        this.service = service;
        this.listener = listener;
        this.origin = origin;
        this.appId = appId;
    }

    @Override
    public final void run() {
        MeasurementServiceClient companionService =
                this.service.f.getServiceClient();
        companionService.ensureStarted();
        companionService.ensureNotBlocked();
        zzq appInfo = companionService.createAppInfo(false);
        // appId fills the fetch task's name parameter, which that task passes as the second
        // argument of its query.
        companionService.submitTask(
                new ConditionalPropertiesFetchTask(companionService, origin, appId, appInfo, listener));
    }
}
