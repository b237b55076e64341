package seller.item;

import android.view.View;

import com.miroro.glass.seller.item.ui.itemDetails.SellerItemDetailFragment;

import kotlin.reflect.KProperty;

import app.download2.AppController;
import app.download2.FormFieldStyler;

/**
 * Deferred action chosen by kind: 0 requests focus on the target as a View, and any other value
 * applies FormFieldStyler.INSTANCE to the target as an AppController. The target's type must match
 * the kind, or run throws ClassCastException.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                KProperty<Object>[] kPropertyArr = SellerItemDetailFragment.delegatedProperties;
                ((View) obj).requestFocus();
                return;
            // Every kind other than 0 lands here, not only 1.
            default:
                FormFieldStyler formFieldStyler = FormFieldStyler.INSTANCE;
                ((AppController) obj).apply(formFieldStyler);
                return;
        }
    }
}
