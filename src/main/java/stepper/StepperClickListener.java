package stepper;

import android.view.View;

import com.miroro.glass.ui.shared.stepper.Stepper;

/**
 * Click listener that performs no action.
 */
public final class StepperClickListener implements View.OnClickListener {

    /**
     * Clicks are consumed here and trigger no action.
     */
    @Override
    public final void onClick(View view) {
        int value = Stepper.stability;
    }
}
