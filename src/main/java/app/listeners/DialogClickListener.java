/*
 * Handles a click in one of two ways chosen by the type code: 0 calls the target as a one-argument
 * function with the clicked view, and any other value treats the target as a seller bottom sheet.
 */
package app.listeners;

import android.view.View;

import com.miroro.glass.seller.common.base.ResultListener;
import com.miroro.glass.seller.common.base.SellerDialogBottomSheet;
import com.miroro.glass.ui.shared.QuantityStepper;

import kotlin.jvm.functions.Function1;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i = QuantityStepper.INIT_STATE;
                ((Function1) this.target).invoke(view);
                return;
            default:
                SellerDialogBottomSheet.Companion unused = SellerDialogBottomSheet.Companion;
                ResultListener.ResultType resultType = ResultListener.ResultType.POSITIVE;
                // The target must match the type code, or the cast fails at click time.
                SellerDialogBottomSheet dialog = (SellerDialogBottomSheet) this.target;
                // The positive result is reported before dismissing, so listeners are notified
                // while the sheet still exists.
                dialog.notifyResult(resultType);
                dialog.dismiss();
                return;
        }
    }
}
