/*
 * Click listener that dispatches a UI action wrapping a new ConsentManager to the shared
 * controller.
 */
package app.doctor.ui;

import android.view.View;

import app.challenge.steps.ConsentManager;
import app.download2.AppController;
import app.flow2.UiAction;

public final class OpenTypeClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        AppController.INSTANCE.dispatch(new UiAction(new ConsentManager()));
    }
}
