/*
 * Shows a bottom sheet about push notification permission whose three texts and primary action
 * depend on the "argsIsGoToSetting" argument. onCreate sets the layout config and close listener.
 * createContentView inflates the binding that onViewCreated then reads to style the toolbar, log a
 * module view event, fill the texts, record the prompt in NotificationPrefs and attach debounced
 * click listeners. The sheet owns its own ViewModelStore, which it clears in onDestroy. The nested
 * classes wrap the private suspend preference updates as coroutine blocks.
 */
package com.miroro.glass.seller.notifications.ui.permission.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import app.analytics.events.AnalyticsTracker
import app.analytics.events.ModuleViewEvent
import app.bottomsheet.BottomSheetUtils
import app.listeners.DebouncedClickUtils
import app.module3.ApiRegistry
import app.styledtext.StringsHelper
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.seller.notifications.R
import com.miroro.glass.seller.notifications.databinding.LanleLorPermissionBottomSheetBinding
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lifecycle.LifecycleProperty
import living.design.bottomsheet.HeightConfig
import notifications2.NotificationPrefs
import seller.notifications.permission.NotificationPermissionClickListener
import ui.listeners.PermissionClickListener
import ui.listeners.PermissionClickListenerB
import ui.listeners.PermissionClickListenerC

class LanleLorPermissionBottomSheet : BaseBottomSheetDialogFragment2() {

    /**
     * Assigned in createContentView before onViewCreated reads it; the delegate is given the view
     * lifecycle rather than the fragment's.
     */
    internal var binding: LanleLorPermissionBottomSheetBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
    /**
     * Captured when the fragment object is constructed, so moduleLoadedTimestamp marks
     * construction, not when the view appeared.
     */
    private val createdTimeMillis = System.currentTimeMillis()
    /**
     * A fresh store per fragment instance, so ViewModels taken from it do not outlive this object,
     * even across recreation.
     */
    private val sheetViewModelStore = ViewModelStore()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setConfig(BottomSheetConfig.AndroidLayoutConfig(
            fragmentTag = "LanleLorPermissionBottomSheet",
            contentLayoutResId = R.layout.permission_bottom_sheet,
            sheetHeight = HeightConfig.WRAP,
        ))
        closeListener = PermissionClickListener(this, 1)
    }

    override fun createContentView(inflater: LayoutInflater, container: FrameLayout): View =
        LanleLorPermissionBottomSheetBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BottomSheetUtils.getToolbar(this)?.titleView?.setTextAppearance(R.style.TextView_Title_Heading_B1)
        BottomSheetUtils.setToolbarTitle(this, StringsHelper.getString(R.string.bottom_sheet_title))

        ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(
            ModuleViewEvent(
                null,
                PageEnum.notifications,
                null,
                null,
                "sellerPageName" to "pushNotifications",
                "moduleLoadedTimestamp" to createdTimeMillis
            )
        )

        // requireArguments throws if no bundle was set, while a missing key reads as false and
        // selects the turn-on wording.
        val isGoToSettings = requireArguments().getBoolean("argsIsGoToSetting")

        // All three texts follow the one flag: true gives go-to-settings, change-email and
        // manage-account text; false gives turn-on, secondary and not-now text.
        binding.run {
            primaryButton.text =
                if (isGoToSettings)
                    StringsHelper.getString(R.string.go_to_settings_displayed_text)
                else
                    StringsHelper.getString(R.string.turn_on_displayed_text)
            secondaryText.text =
                if (isGoToSettings)
                    StringsHelper.getString(R.string.change_email_preference_displayed_text)
                else
                    StringsHelper.getString(R.string.secondary_text_displayed_text)
            tertiaryText.text =
                if (isGoToSettings)
                    StringsHelper.getString(R.string.manage_account_settings_displayed_text)
                else
                    StringsHelper.getString(R.string.not_now_displayed_text)
        }

        // Runs in the parent's scope, so with no parent fragment the safe calls skip it and
        // nothing is recorded; it runs on every view creation, so a recreated view adds another 1
        // to the remind count.
        parentFragment?.lifecycleScope?.launch {
            NotificationPrefs.run {
                store.addToRemindCount(1)
                lastPromptTimePref.value.set(System.currentTimeMillis())
            }
        }

        // The listener receives the same flag, so the primary action matches the label chosen
        // above.
        DebouncedClickUtils.setDebouncedClickListener(binding.primaryButton,
            NotificationPermissionClickListener(this, isGoToSettings))

        DebouncedClickUtils.setDebouncedClickListener(binding.secondaryButton,
            PermissionClickListenerB(this,1))

        DebouncedClickUtils.setDebouncedClickListener(binding.tertiaryButton,
            PermissionClickListenerC(this,1))
    }

    private suspend fun resetPermission() {
        NotificationPrefs.store.addToSystemDialogShowCount(1)
    }

    private suspend fun disableSetting() {
        NotificationPrefs.askAgainPref.value.set(false)
    }

    /**
     * Replaces the fragment's default store with sheetViewModelStore.
     */
    override val viewModelStore: ViewModelStore get() {
        return sheetViewModelStore
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing after super.onDestroy triggers onCleared for every ViewModel held in this
        // sheet's store.
        sheetViewModelStore.clear()
    }

    /** The reset of the permission prompt, as the coroutine block that the allow button launches. */
    class ResetPermissionCoroutine(private val sheet: LanleLorPermissionBottomSheet) : suspend (CoroutineScope) -> Unit {
        /**
         * The scope argument is unused; the block only awaits resetPermission, which adds 1 to the
         * system dialog show count.
         */
        override suspend fun invoke(scope: CoroutineScope) = sheet.resetPermission()
    }

    /** The switch-off of the ask-again setting, as the coroutine block that the decline button launches. */
    class DisableSettingCoroutine(private val sheet: LanleLorPermissionBottomSheet) : suspend (CoroutineScope) -> Unit {
        /**
         * The scope argument is unused; the block only awaits disableSetting, which stores false
         * in askAgainPref.
         */
        override suspend fun invoke(scope: CoroutineScope) = sheet.disableSetting()
    }

    companion object
}
