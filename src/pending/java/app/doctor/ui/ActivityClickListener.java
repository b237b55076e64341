/*
 * Click listener that passes the clicked view to the activity's static a method and does nothing
 * else.
 */
package app.doctor.ui;

import android.view.View;

import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity;

public final class ActivityClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        PXDoctorActivity.a(v);
    }
}
