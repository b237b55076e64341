/*
 * Passes the app's enabled state to the app's EventValidator as a consent update for the listener,
 * after checkComponent runs on the validator.
 */
package app.measurement.bridge;

import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ConsentUpdateTask implements Runnable {

    public final AppMeasurementDynamiteService service;
    public final f0_2 listener;

    public ConsentUpdateTask(AppMeasurementDynamiteService service, f0_2 listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void run() {
        EventValidator manager =
                this.service.f.validator;
        MeasurementApp.checkComponent(manager);
        MeasurementApp app =
                this.service.f;
        // A null enabled value counts as false, so only an explicit Boolean.TRUE produces true.
        boolean isEnable = app.enabled != null && app.enabled.booleanValue();
        manager.updateConsent(this.listener, isEnable);
    }
}
