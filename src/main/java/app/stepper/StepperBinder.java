/*
 * Shows a Stepper, wires its quantity callback and controller, and removes its elevation. When the
 * stepper sits in a ConstraintLayout, it also sets the width and horizontal bias from the flow
 * step's switch-map index.
 */
package app.stepper;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miroro.glass.ui.shared.stepper.Stepper;

import app.analytics7.AnalyticsContext;
import app.analytics7.QuantityChangeCallback;
import app.flow.FlowStepSwitchMap;
import seller.sections.FlowStep;
import stepper.StepperView;

public final class StepperBinder {

    /**
     * A null stepper makes the call do nothing. flowStep is read only when the layout params are
     * ConstraintLayout.LayoutParams, and in that case it must be non-null.
     */
    public static void bind(Stepper stepper, StepperView stepperView, QuantityChangeCallback quantityChangeCallback, FlowStep flowStep) {
        if (stepper != null) {
            stepper.setVisibility(View.VISIBLE);
            stepper.setOnQuantityChangeCallbackDelegate(new AnalyticsContext(stepper, quantityChangeCallback));
            stepper.setController(stepperView);
            stepper.setElevation(0.0f);
            ViewGroup.LayoutParams layoutParams = stepper.getLayoutParams();
            ConstraintLayout.LayoutParams layoutParams2 = null;
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
            }
            if (layoutParams2 != null) {
                // Width and placement of the stepper depend on the flow step.
                int i = FlowStepSwitchMap.$EnumSwitchMapping$0[flowStep.ordinal()];
                // Indexes other than 1, 2 and 3 leave width and bias as they were.
                if (i == 1) {
                    // -2 is WRAP_CONTENT. Cases 1 and 2 differ only in horizontalBias (0 versus 1). Case 3 uses
                    // -1, MATCH_PARENT.
                    layoutParams2.width = -2;
                    layoutParams2.horizontalBias = 0.0f;
                } else if (i == 2) {
                    layoutParams2.width = -2;
                    layoutParams2.horizontalBias = 1.0f;
                } else if (i == 3) {
                    layoutParams2.width = -1;
                    layoutParams2.horizontalBias = 0.0f;
                }
            }
        }
    }
}
