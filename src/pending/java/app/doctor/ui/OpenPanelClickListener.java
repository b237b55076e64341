/*
 * Click listener that dispatches a UI action wrapping a new HelpStep to the shared controller.
 */
package app.doctor.ui;

import android.view.View;

import app.download2.AppController;
import app.challenge.steps.HelpStep;
import app.flow2.UiAction;

public final class OpenPanelClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        AppController.INSTANCE.dispatch(new UiAction(new HelpStep()));
    }
}
