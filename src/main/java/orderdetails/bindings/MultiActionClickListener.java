/*
 * Kind-switched click listener with the same three targets as CarrierOrNudgeClickListener but
 * different actions. Kind 0 runs a callback, kind 1 clears the carrier search and reloads the
 * carrier list, and any other kind either dismisses a web-redirection nudge or starts the in-app
 * update coroutine. The stored object is cast on click according to kind.
 */
package orderdetails.bindings;

import android.view.View;

import com.miroro.glass.seller.orders.ui.dravatix.view.SellerOrderDravaTixFragment;

import glass.platform.app.update.ui.AppNudgeUpdateBottomSheet;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

import app.update.NudgeUpdateCoroutine;

/**
 * Kind 0 needs a Function0, kind 1 a SellerOrderDravaTixFragment and anything else an
 * AppNudgeUpdateBottomSheet.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    // Selects which of the shared click handlers runs.
    public final int kind;
    public final Object action;

    public MultiActionClickListener(Object action, int i) {
        this.kind = i;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.action;
        switch (i) {
            case 0:
                Function0 action = (Function0) obj;
                action.invoke();
                return;
            case 1:
                KProperty<Object>[] kPropertyArr = SellerOrderDravaTixFragment.properties;
                SellerOrderDravaTixFragment fragment = (SellerOrderDravaTixFragment) obj;
                // Clears the search box first, then asks the view model to load the carrier list
                // again.
                fragment.getBinding().searchEditText.setText("");
                fragment.getCarrierViewModel().loadCarriers();
                return;
            default:
                AppNudgeUpdateBottomSheet nudgeUpdateBottomSheet = (AppNudgeUpdateBottomSheet) obj;
                // For web-redirection nudges this button only dismisses the sheet. Other nudges
                // start the update flow and leave the sheet open here.
                if (nudgeUpdateBottomSheet.isWebRedirectionNudge()) {
                    nudgeUpdateBottomSheet.dismiss();
                    return;
                }
                CoroutineScope scope = nudgeUpdateBottomSheet.getUiScope();
                // Launched on the sheet's UI scope with no extra context and default start, so it
                // is scheduled at once and is cancelled together with that scope.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NudgeUpdateCoroutine(nudgeUpdateBottomSheet));
                return;
        }
    }
}
