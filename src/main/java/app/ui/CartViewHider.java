/*
 * Hides a list of views and detaches their input listeners. AddToCartButton instances lose their
 * quantity-stepper listener, other views lose their click listener, and null entries are skipped.
 * The stepperListener field is a public slot that the shown code never assigns.
 */
package app.ui;

import android.view.View;

import com.miroro.glass.ui.shared.AddToCartButton;
import com.miroro.glass.ui.shared.QuantityStepper;

import java.util.Iterator;
import java.util.List;

public final class CartViewHider {
    public QuantityStepper.Listener stepperListener;

    /**
     * Each element must be a View or null; any other type fails the cast.
     */
    public static void hideViews(List viewsToHide) {
        Iterator iterator = viewsToHide.iterator();
        while (iterator.hasNext()) {
            View view = (View) iterator.next();
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (view instanceof AddToCartButton) {
                ((AddToCartButton) view).setQuantityStepperListener(null);
            } else if (view != null) {
                view.setOnClickListener(null);
            }
        }
    }
}
