/*
 * Runnable that, when run, calls the held activity's t method with false and the held callback, so
 * this call can be posted and executed later.
 */
package app.doctor.ui;

import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityCallbackRunnable implements Runnable {
    public final PXDoctorActivity activity;
    public final Function0<Unit> callback;

    /**
     * Both references are stored as given, and run uses them unchanged.
     */
    public ActivityCallbackRunnable(PXDoctorActivity root, Function0<Unit> function) {
        activity = root;
        callback = function;
    }

    @Override
    public final void run() {
        PXDoctorActivity.a_2 holder = PXDoctorActivity.f0;
        boolean show = false;
        activity.t(show, callback);
    }
}
