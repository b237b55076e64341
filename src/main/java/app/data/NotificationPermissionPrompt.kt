/*
 * Decides whether to show the notification-permission bottom sheet, and shows it on the fragment's
 * parent fragment manager. It reads the platform notification state, stored prefs and the
 * registered SellerDataSource. It returns early when any one of these rules the prompt out, or
 * when the fragment cannot take a transaction.
 */
package app.data

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.miroro.glass.seller.notifications.ui.permission.view.LanleLorPermissionBottomSheet
import notificationsapi.NotificationsApi
import notifications2.NotificationPrefs
import app.module3.ApiRegistry

class NotificationPermissionPrompt(private val fragment: Fragment) {
    suspend fun show() {
        val notificationsApi = ApiRegistry.getPlatformApi(NotificationsApi::class.java)
        val isPromptFlagEnabled = notificationsApi.areNotificationsEnabled()
        val askAgainPref = NotificationPrefs.askAgainPref.value.get() as Boolean
        // When the registered source is NotificationRepositoryImpl, clearCache makes every later
        // isEnabled call return true, so the value must be read before clearing.
        val isEnabled = ApiRegistry.requireApi(SellerDataSource::class.java).isEnabled()
        ApiRegistry.requireApi(SellerDataSource::class.java).clearCache()
        val remindCountPref = NotificationPrefs.remindCountPref.value.get() as Int
        // Two or more earlier system dialogs send the sheet to settings: a count of 2 gives true,
        // 1 gives false.
        val goToSetting = (NotificationPrefs.systemDialogShowCountPref.value.get() as Int) >= 2
        if (isPromptFlagEnabled || !askAgainPref || isEnabled || remindCountPref >= 3) return
        // Showing a dialog commits a fragment transaction, which fails on a detached fragment or
        // after its state is saved.
        if (!fragment.isAdded || fragment.isStateSaved) return
        val showPrompt = LanleLorPermissionBottomSheet()
        showPrompt.arguments = Bundle().apply {
            putBoolean("argsIsGoToSetting", goToSetting)
        }
        showPrompt.show(
            fragment.parentFragmentManager,
            "seller_notifications_permission_tag"
        )
    }
}
