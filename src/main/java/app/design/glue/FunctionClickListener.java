/*
 * A single click listener serves several handlers, chosen by kind. Kinds 0 and 1 call the handler
 * as a one-argument function with the clicked view. Any other kind treats the handler as a
 * members-only price section view and runs its info icon click callback.
 */
package app.design.glue;

import android.view.View;

import com.miroro.glass.ui.product.tile.section.MembersOnlyPriceSectionView;

import kotlin.jvm.functions.Function1;

public final class FunctionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object handler;

    public FunctionClickListener(Object handler, int kind) {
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
            default:
                // The kind is fixed at construction, so a handler of the wrong type for its kind
                // fails with ClassCastException only when a click arrives.
                Object obj3 = this.handler;
                ((MembersOnlyPriceSectionView) obj3).getOnMembersOnlyPriceInfoIconClick().invoke();
                return;
        }
    }
}
