/*
 * Swipe touch listener built on the activity, which also keeps its own public reference to that
 * same activity.
 */
package app.doctor.ui;

import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity;

import ui.util.SwipeTouchListener;

public final class DoctorActivityPanel extends SwipeTouchListener {
    public final PXDoctorActivity activity;

    public DoctorActivityPanel(PXDoctorActivity root) {
        super(root);
        activity = root;
    }
}
