/*
 * One click listener shared by two screens, with which choosing the action: 0 dismisses the
 * issue-refund bottom sheet, and any other value forwards the click to a CountryField's own click
 * callback.
 */
package app.returns.refund;

import android.view.View;

import com.miroro.glass.seller.returns.ui.returnsissuerefund.view.SellerReturnsIssueRefundBottomSheetDialog;
import com.miroro.glass.ui.shared.country.CountryField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SellerReturnsClickListener implements View.OnClickListener {

    public final int which;

    public final Object target;

    public SellerReturnsClickListener(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // target must match which, a SellerReturnsIssueRefundBottomSheetDialog for 0 and a
        // CountryField otherwise, or the cast throws ClassCastException.
        switch(this.which) {
            case 0:
                int ignored = SellerReturnsIssueRefundBottomSheetDialog.NO_VALUE;
                ((SellerReturnsIssueRefundBottomSheetDialog) this.target).dismissSheet();
                return;
            default:
                int ignoredField = CountryField.NO_VALUE;
                Function1<CountryField, Unit> onClickListener = ((CountryField) this.target).getOnClickListener();
                // When the field has no callback set, the click does nothing.
                if (onClickListener != null) {
                    onClickListener.invoke((CountryField) this.target);
                    return;
                }
                return;
        }
    }
}
