/*
 * Turns a released, uncanceled Back or Escape key on a bottom sheet dialog into the host
 * activity's back press. Returning true consumes the key, so the dialog's own key handling is
 * skipped for that event.
 */
package glass.platform.android.components.container;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.activity.ComponentActivity;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    /**
     * The sheet's activity is looked up on each key event rather than at construction, so a sheet
     * with no activity at that moment yields null.
     */
    public final BaseBottomSheetDialogFragment2 sheet;

    public BackKeyListener(BaseBottomSheetDialogFragment2 baseBottomSheetDialogFragment2) {
        this.sheet = baseBottomSheetDialogFragment2;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        BaseBottomSheetDialogFragment2.Companion companion = BaseBottomSheetDialogFragment2.Companion;
        // Back (4) or Escape (111) released and not canceled
        if (keyCode == 4 || keyCode == 111) {
            // Only the up event (action 1) counts, so one press triggers one back press; down
            // events fall through with false.
            if (keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
                ComponentActivity activity = this.sheet.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                // True is returned even with no activity, so the dialog never also handles this
                // release itself.
                return true;
            }
        }
        return false;
    }
}
