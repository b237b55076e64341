/*
 * Shares one click listener among three targets, chosen by kind. Kind 0 opens the login ID
 * component's country code picker, kind 1 passes the clicked view to a one-argument callback, and
 * any other kind reports a negative result from a seller bottom sheet and then closes it.
 */
package app.auth.views;

import android.view.View;

import com.miroro.glass.auth.ui.views.component.LoginIdComponent;
import com.miroro.glass.seller.common.base.ResultListener;
import com.miroro.glass.seller.common.base.SellerDialogBottomSheet;

import kotlin.jvm.functions.Function1;

public final class SellerDialogClickListener implements View.OnClickListener {
    /**
     * Must be a LoginIdComponent for kind 0, a Function1 for 1, and a SellerDialogBottomSheet
     * otherwise.
     */
    public final Object target;
    // Selects which kind of object the target is.
    public final int kind;

    public SellerDialogClickListener(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int n = LoginIdComponent.defaultIntValue;
                ((LoginIdComponent)target).showCountryCodePicker();
                break;
            }
            // The clicked view is passed, so one callback can tell apart the views it serves.
            case 1: {
                ((Function1)target).invoke(view);
                break;
            }
            // Every kind other than 0 and 1 ends here.
            default: {
                // The negative result is reported before the sheet is dismissed.
                SellerDialogBottomSheet.Companion companion = SellerDialogBottomSheet.Companion;
                ((SellerDialogBottomSheet)target).notifyResult(ResultListener.ResultType.NEGATIVE);
                ((SellerDialogBottomSheet)target).dismiss();
            }
        }
    }
}
