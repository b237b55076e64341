/*
 * Click listener that dispatches a UI action wrapping a new ReviewStep to the shared controller.
 */
package app.doctor.ui;

import android.view.View;

import app.challenge.steps.ReviewStep;
import app.download2.AppController;
import app.flow2.UiAction;

public final class ShowHistoryClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        AppController.INSTANCE.dispatch(new UiAction(new ReviewStep()));
    }
}
