package stepper;

import android.os.Bundle;

import com.miroro.glass.ui.shared.stepper.AbstractStepper;
import com.miroro.glass.ui.shared.stepper.StepperViewState;

import viewcomponent.ViewController;

/**
 * View controller contract for a stepper, backed by a {@link StepperStateProvider}.
 */
public interface StepperView extends ViewController<AbstractStepper, StepperStateProvider> {

    /**
     * The methods below cover redrawing the view, saving and restoring it through a Bundle,
     * applying a view state and resetting.
     */
    void refresh();

    Bundle getSavedState();

    void restoreState(Bundle state);

    void setConfig(StepperViewState config);

    void reset();
}
