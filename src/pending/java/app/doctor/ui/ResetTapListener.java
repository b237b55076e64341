/*
 * Click listener that ends the shared controller's session without checking the session's state.
 */
package app.doctor.ui;

import android.view.View;

import app.download2.AppController;

public final class ResetTapListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        AppController.INSTANCE.endSession();
    }
}
