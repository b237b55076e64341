/*
 * Holds a story binding and writes visibility values for that binding's four CTA buttons into a
 * ConstraintSet the caller passes in. The constructor stores visible and the binding and creates
 * its own empty ConstraintSet.
 */
package app.ui.cta;

import app.view.binding.LanvoDorStoryBinding;

import androidx.constraintlayout.widget.ConstraintSet;

import living.design.widget.Button;

// Hero banner class
public final class CtaButtonBinder {
    public final boolean visible;
    public final LanvoDorStoryBinding binding;
    public final ConstraintSet constraints;

    public CtaButtonBinder(boolean visible, boolean flag, LanvoDorStoryBinding lanvoDorStoryBinding) {
        this.visible = visible;
        this.binding = lanvoDorStoryBinding;
        this.constraints = new ConstraintSet();
    }

    // Sets the four CTA buttons to GONE when hide is set, otherwise to INVISIBLE.
    public final void setButtonsVisibility(ConstraintSet constraintSet, boolean hide) {
        // The loop bound of 4 matches this array's length, so adding or removing a button means
        // changing both.
        Button[] buttonArr = {this.binding.ctaButton1, this.binding.ctaButton2, this.binding.ctaButton3, this.binding.ctaButton4};
        for (int i = 0; i < 4; i++) {
            int id = buttonArr[i].getId();
            // Only the constraintSet argument is changed, not the constraints field, and a
            // ConstraintSet has no visible effect until it is applied to a layout.
            constraintSet.setVisibility(id, hide ? 8 : 4);
        }
    }
}
