/*
 * Recomputes the unit-of-measure selector's visibility on every layout change. The add-to-cart
 * button and the stepper are reached through references held by the selector, and either reference
 * may be missing or cleared.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageButton;

import com.miroro.glass.ui.shared.AddToCartButton;
import com.miroro.glass.ui.shared.R;
import com.miroro.glass.ui.shared.UnitOfMeasureSelector;
import com.miroro.glass.ui.shared.stepper.Stepper;

import java.lang.ref.Reference;

import util.BooleanExtKt;

public final class UnitOfMeasureLayoutListener implements View.OnLayoutChangeListener {
    public final UnitOfMeasureSelector selector;

    public UnitOfMeasureLayoutListener(UnitOfMeasureSelector unitOfMeasureSelector) {
        this.selector = unitOfMeasureSelector;
    }

    // Keeps the selector visible only while the cart quantity buttons or the stepper report being shown.
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Boolean D;
        int visibility = 0;
        // A missing or cleared reference leaves D null, which orFalse treats as not shown.
        Reference reference = this.selector.addToCartButtonRef;
        Boolean bool = null;
        AddToCartButton addToCartButton;
        if (reference != null && (addToCartButton = (AddToCartButton) reference.get()) != null) {
            ImageButton imageButton = (ImageButton) addToCartButton.findViewById(R.id.cart_quantity_decrement);
            ImageButton imageButton2 = (ImageButton) addToCartButton.findViewById(R.id.cart_quantity_increment);
            // Both the decrement and increment buttons must be VISIBLE to count; the add-to-cart
            // button must contain both ids, since the results are not null-checked.
            D = (imageButton.getVisibility() == View.VISIBLE && imageButton2.getVisibility() == View.VISIBLE);
        } else {
            D = null;
        }
        // The stepper is consulted only when the cart buttons do not already count as shown.
        if (!BooleanExtKt.orFalse(D)) {
            Reference reference2 = this.selector.stepperRef;
            if (reference2 != null) {
                Stepper stepper = (Stepper) reference2.get();
                if (stepper != null) {
                    bool = stepper.isStepperVisible();
                }
            }
            if (!BooleanExtKt.orFalse(bool)) {
                // 4 is View.INVISIBLE, which hides the selector but keeps its layout space, unlike
                // GONE.
                visibility = 4;
            }
        }
        this.selector.setVisibility(visibility);
    }
}
