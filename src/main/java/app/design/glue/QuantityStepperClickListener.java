package app.design.glue;

import android.view.View;

/**
 * Exists to take clicks so they are not passed on.
 */
public final class QuantityStepperClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Clicks are consumed without further action.
    }
}
