/*
 * Pairs a service with an i0_2 listener in two final fields. The class has no behaviour beyond
 * keeping both references together.
 */
package app.measurement.bridge;

import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ListenerHolder2 {

    public final AppMeasurementDynamiteService service;
    public final i0_2 listener;

    public ListenerHolder2(AppMeasurementDynamiteService service, i0_2 listener) {
        this.service = service;
        this.listener = listener;
    }
}
