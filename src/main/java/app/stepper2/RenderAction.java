package app.stepper2;

import com.miroro.glass.ui.shared.stepper.Stepper;
import com.miroro.glass.ui.shared.stepper.StepperViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Applies a rendered state to the stepper on the view's thread: the state is enabled only for a
 * change that the user made, as StepperController does before it sets the state.
 */
public final class RenderAction implements Function0<Unit> {
    public final Stepper stepper;
    public final StepperViewState viewState;
    public final boolean isUserChange;

    public RenderAction(Stepper stepper, StepperViewState viewState, boolean isUserChange) {
        this.stepper = stepper;
        this.viewState = viewState;
        this.isUserChange = isUserChange;
    }

    @Override
    public final Unit invoke() {
        this.viewState.setStepperEnabled(this.isUserChange);
        this.stepper.setState(this.viewState);
        return Unit.INSTANCE;
    }
}
