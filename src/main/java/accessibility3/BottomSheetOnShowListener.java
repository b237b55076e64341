/*
 * Expands a bottom sheet dialog as soon as it is shown, by finding its design_bottom_sheet view
 * and setting that view's behavior to state 3, BottomSheetBehavior.STATE_EXPANDED.
 */
package accessibility3;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miroro.android.seller.R;

public final class BottomSheetOnShowListener implements DialogInterface.OnShowListener {
    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // The cast throws for any dialog that is not a BottomSheetDialog.
        View bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(3);
        }
    }
}
