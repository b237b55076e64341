/*
 * Resets a list of views: each non-null view is hidden, and add-to-cart buttons lose their
 * quantity stepper listener while other views lose their click listener.
 */
package app.ui;

import android.view.View;

import com.miroro.glass.ui.shared.AddToCartButton;

import java.util.List;

public final class AddToCartButtonResetter {
    public static void clearListeners(List list) {
        for (View view : (List<View>) list) {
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
