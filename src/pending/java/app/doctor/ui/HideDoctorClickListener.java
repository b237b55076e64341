/*
 * Click listener that dispatches a single UI action carrying the HIDE_DOCTOR user action to the
 * shared controller.
 */
package app.doctor.ui;

import android.view.View;

import app.download2.AppController;
import app.download2.UserAction;
import app.flow2.UiAction;

public final class HideDoctorClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        AppController.INSTANCE.dispatch(new UiAction(UserAction.HIDE_DOCTOR));
    }
}
