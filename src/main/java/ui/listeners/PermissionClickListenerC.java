/*
 * Kind 0 passes the clicked view to a Kotlin function target; any other kind records a
 * dontAskAgain event, starts disabling the setting when the sheet has a parent fragment, and
 * closes the sheet.
 */
package ui.listeners;

import android.view.View;

import analytics.pageview.PageTracker;

import androidx.lifecycle.LifecycleOwnerKt;

import app.bottomsheet.BottomSheetUtils;

import com.miroro.glass.seller.notifications.ui.permission.view.LanleLorPermissionBottomSheet;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

import living.design.themed.Nudge;

import app.notifications4.PushCancelTracker;

import app.module3.ApiRegistry;

public final class PermissionClickListenerC implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PermissionClickListenerC(Object target, int kind) {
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
                ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view, "dontAskAgain", PushCancelTracker.INSTANCE);
                LanleLorPermissionBottomSheet lanleLorPermissionBottomSheet = (LanleLorPermissionBottomSheet) obj;
                // Without a parent fragment nothing is launched, so only the tracking and the
                // dismissal happen.
                if (lanleLorPermissionBottomSheet.getParentFragment() != null) {
                    // The coroutine runs in the sheet's lifecycle scope with no extra context;
                    // launch returns without waiting for it to finish, and the scope cancels it if
                    // the sheet's lifecycle is destroyed first.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lanleLorPermissionBottomSheet), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LanleLorPermissionBottomSheet.DisableSettingCoroutine(lanleLorPermissionBottomSheet));
                }
                // Dismissal runs whether or not the coroutine was launched.
                BottomSheetUtils.dismissBottomSheet(lanleLorPermissionBottomSheet);
                return;
        }
    }
}
