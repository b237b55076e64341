/*
 * As in PermissionClickListener, kind 0 passes the clicked view to a Kotlin function target; any
 * other kind records a remindMeLater event against the clicked view and closes the bottom sheet
 * target.
 */
package ui.listeners;

import android.view.View;

import analytics.pageview.PageTracker;

import app.bottomsheet.BottomSheetUtils;

import com.miroro.glass.seller.notifications.ui.permission.view.LanleLorPermissionBottomSheet;

import kotlin.jvm.functions.Function1;

import living.design.themed.Nudge;

import app.notifications4.PushRemindTracker;

import app.module3.ApiRegistry;

public final class PermissionClickListenerB implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Arguments come target first, then kind; a nonzero kind paired with a target that is not the
     * sheet throws ClassCastException on click.
     */
    public PermissionClickListenerB(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                int i = Nudge.DEFAULT_PADDING_RES;
                ((Function1) obj).invoke(view);
                return;
            default:
                LanleLorPermissionBottomSheet.Companion companion = LanleLorPermissionBottomSheet.Companion;
                ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view, "remindMeLater", PushRemindTracker.INSTANCE);
                // Closes through BottomSheetUtils instead of calling the sheet's own dismiss, as
                // PermissionClickListener does.
                BottomSheetUtils.dismissBottomSheet((LanleLorPermissionBottomSheet) obj);
                return;
        }
    }
}
