/*
 * Click listener that toggles the session through the shared controller. An active session is
 * ended directly; otherwise a START_NEW_SESSION action is dispatched.
 */
package app.doctor.ui;

import android.view.View;

import app.download2.AppController;
import app.download2.UserAction;
import app.flow2.UiAction;

public final class NewSessionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        AppController appController = AppController.INSTANCE;

        if (appController.session.active) {
            appController.endSession();
        } else {
            UiAction action = new UiAction(UserAction.START_NEW_SESSION);
            appController.dispatch(action);
        }
    }
}
