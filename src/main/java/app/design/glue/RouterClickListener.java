/*
 * Dispatches clicks by kind. Kinds 0, 1 and 2 call the handler as a one-argument function with the
 * clicked view. Any other kind runs the store status section view's click callback with no
 * arguments.
 */
package app.design.glue;

import android.view.View;

import com.miroro.glass.ui.product.tile.section.StoreStatusSectionView;

import kotlin.jvm.functions.Function1;

public final class RouterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object handler;

    public RouterClickListener(Object handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Object obj = this.handler;
                ((Function1) obj).invoke(view);
                return;
            case 1:
                Object obj2 = this.handler;
                ((Function1) obj2).invoke(view);
                return;
            case 2:
                Object obj3 = this.handler;
                ((Function1) obj3).invoke(view);
                return;
            default:
                // A handler that does not match its kind throws ClassCastException only when a
                // click arrives.
                Object obj4 = this.handler;
                ((StoreStatusSectionView) obj4).getOnStoreStatusSectionClick().invoke();
                return;
        }
    }
}
