/*
 * Runnable that makes the held view fully opaque and then calls the held activity's r method with
 * true and a null second argument.
 */
package app.doctor.ui;

import android.view.View;

import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity;

public final class ViewFadeInRunnable implements Runnable {
    public final View view;
    public final PXDoctorActivity activity;

    public ViewFadeInRunnable(View feed, PXDoctorActivity root) {
        view = feed;
        activity = root;
    }

    @Override
    public final void run() {
        PXDoctorActivity.a_2 holder = PXDoctorActivity.f0;

        view.setAlpha(1f);
        activity.r(true, null);
    }
}
