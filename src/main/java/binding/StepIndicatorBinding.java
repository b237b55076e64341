/*
 * Holds a step indicator layout's root, indicator view and value text, plus a variant number
 * supplied by the caller.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class StepIndicatorBinding implements ViewBinding {
    // Several layouts share this class; the variant tells them apart.
    public final int variant;
    public final ConstraintLayout rootView;
    public final View stepIndicator;
    public final TextView stepValue;

    public StepIndicatorBinding(ConstraintLayout constraintLayout, View view, TextView textView, int variant) {
        this.variant = variant;
        this.rootView = constraintLayout;
        this.stepIndicator = view;
        this.stepValue = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int variant = this.variant;
        ConstraintLayout constraintLayout = this.rootView;
        // Both branches return rootView, so whatever value the variant has, it does not change
        // which view is the root.
        switch (variant) {
            case 0:
                return constraintLayout;
            default:
                return constraintLayout;
        }
    }
}
