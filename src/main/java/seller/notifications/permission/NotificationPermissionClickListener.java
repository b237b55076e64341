/*
 * Handles the allow button of the notification permission sheet: it logs a view event and launches
 * a reset coroutine when the sheet has a parent. It then either opens this app's settings page or
 * requests the notification permission, and finally dismisses the sheet. The choice rests on
 * showSettings, which is fixed at construction.
 */
package seller.notifications.permission;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import analytics.pageview.PageTracker;

import app.bottomsheet.BottomSheetUtils;
import app.module3.ApiRegistry;
import app.notifications4.PushAllowTracker;

import com.miroro.glass.seller.notifications.ui.permission.view.LanleLorPermissionBottomSheet;

import glass.platform.permissions.api.PermissionsFlowController;

import app.permission.PermissionType;

import kotlinx.coroutines.BuildersKt;

public final class NotificationPermissionClickListener implements View.OnClickListener {
    public final LanleLorPermissionBottomSheet sheet;
    public final boolean showSettings;

    public NotificationPermissionClickListener(LanleLorPermissionBottomSheet sheet, boolean showSettings) {
        this.sheet = sheet;
        this.showSettings = showSettings;
    }

    @Override
    public final void onClick(View view) {
        LanleLorPermissionBottomSheet.Companion companion = LanleLorPermissionBottomSheet.Companion;
        // The event is tracked first, so it is recorded whichever path follows.
        ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view, "allowNotifications", PushAllowTracker.INSTANCE);
        Fragment fragment = this.sheet;
        // The reset coroutine runs only when the sheet sits inside a parent fragment; it is
        // launched in the parent's lifecycle scope, so the count is written after the sheet is
        // dismissed below, as the sheet's own prompt count is.
        if (fragment.getParentFragment() != null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getParentFragment()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LanleLorPermissionBottomSheet.ResetPermissionCoroutine(this.sheet));
        }
        if (this.showSettings) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The data is a package URI naming this app, of the form package:<name>, so the
            // settings screen opens on this app's details.
            intent.setData(Uri.fromParts("package", fragment.requireActivity().getPackageName(), null));
            fragment.startActivity(intent);
        } else {
            // Asks for POST_NOTIFICATIONS only, tagged with the request ID "notificationRequestId"
            // and a null last argument.
            ApiRegistry.getPlatformApi(PermissionsFlowController.class).requestPermissions(fragment, "notificationRequestId", new PermissionType[]{PermissionType.POST_NOTIFICATIONS}, null);
        }
        // Dismissal runs on both paths, after the settings screen or the permission request has
        // been started.
        BottomSheetUtils.dismissBottomSheet(fragment);
    }
}
