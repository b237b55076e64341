/*
 * Click handler that only dismisses the nudge-update bottom sheet it was built with; it takes no
 * other action.
 */
package app.update;

import android.view.View;

import glass.platform.app.update.ui.AppNudgeUpdateBottomSheet;

public final class NudgeClickListener implements View.OnClickListener {
    public final AppNudgeUpdateBottomSheet sheet;

    public NudgeClickListener(AppNudgeUpdateBottomSheet $receiver) {
        this.sheet = $receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        AppNudgeUpdateBottomSheet.Companion companion = AppNudgeUpdateBottomSheet.Companion;
        this.sheet.dismiss();
    }
}
