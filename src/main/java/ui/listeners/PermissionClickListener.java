/*
 * Serves two click roles chosen by kind: kind 0 treats the target as a Kotlin function and hands
 * it the clicked view; any other kind treats the target as the permission bottom sheet, records a
 * close event and dismisses it.
 */
package ui.listeners;

import android.view.View;

import analytics.pageview.PageTracker;

import com.miroro.glass.seller.notifications.ui.permission.view.LanleLorPermissionBottomSheet;

import kotlin.jvm.functions.Function1;

import living.design.themed.ErrorMessage;

import app.notifications4.PushCloseTracker;

import app.module3.ApiRegistry;

public final class PermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target's runtime type must match the kind; a mismatch fails with a ClassCastException on
     * click.
     */
    public PermissionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                int i = ErrorMessage.DEFAULT_VALUE;
                ((Function1) obj).invoke(view);
                return;
            default:
                LanleLorPermissionBottomSheet.Companion companion = LanleLorPermissionBottomSheet.Companion;
                // Unlike the other two permission listeners, the event is tracked against the
                // sheet fragment itself rather than the clicked view.
                ApiRegistry.getPlatformApi(PageTracker.class).trackFragmentEvent((LanleLorPermissionBottomSheet) obj, "close", PushCloseTracker.INSTANCE);
                ((LanleLorPermissionBottomSheet) obj).dismiss();
                return;
        }
    }
}
