/*
 * Click listener that branches on the controller's session state. An active session gets a
 * START_NEW_SESSION action dispatched; an inactive one is closed first, and then a ToggleScreen
 * action is dispatched.
 */
package app.doctor.ui;

import android.view.View;

import app.download2.AppController;
import app.download2.UserAction;
import app.flow2.UiAction;

import screens.ToggleScreen;

public final class SessionToggleClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        AppController appController = AppController.INSTANCE;

        if (appController.session.active) {
            UiAction action = new UiAction(UserAction.START_NEW_SESSION);
            appController.dispatch(action);
        } else {
            appController.closeSession();

            UiAction action = new UiAction(new ToggleScreen());
            appController.dispatch(action);
        }
    }
}
