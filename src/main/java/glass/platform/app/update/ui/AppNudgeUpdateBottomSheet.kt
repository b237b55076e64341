/*
 * Shows an update nudge as a wrap-height bottom sheet, with the base config's toolbar and close
 * control turned off, in one of two modes: web redirection or app upgrade. getInstance puts both
 * flags in the arguments, onCreate reads them, and onViewCreated fills the title, message and two
 * buttons from UpgradeConfig, using string resources for any blank config text. In upgrade mode
 * the first nudge and later reminders get different titles. The buttons and the close icon get
 * click listeners bound to this sheet, and page tracking records an action or a page view plus tap
 * names that depend on the mode.
 */
package glass.platform.app.update.ui

import analytics.pageview.trackAction
import analytics.pageview.trackPageView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.module3.ApiRegistry
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.android.seller.R
import diagnostics2.Diagnostics
import events.EventSource
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig
import glass.platform.app.update.databinding.AppUpdateNudgeBottomSheetBinding
import kotlinx.coroutines.plus
import lifecycle.LifecycleProperty
import living.design.bottomsheet.HeightConfig
import orderdetails.bindings.CarrierOrNudgeClickListener as CancelUpdateClickListener
import orderdetails.bindings.MultiActionClickListener as MultiActionUpdateClickListener
import app.styledtext.getString as appString
import analytics.pageview.PageTracker
import app.holder3.FeatureFlagsService
import app.config5.UpgradeConfig
import app.config5.UpgradeConfigProvider
import app.update.NudgeClickListener as NudgeUpdateClickListener

/**
 * BottomSheet UI for the app upgrade flow
 */
internal class AppNudgeUpdateBottomSheet : BaseBottomSheetDialogFragment2() {
    /**
     * Written only in onCreate from the arguments.
     */
    var isWebRedirectionNudge: Boolean = false
        private set
    /**
     * Adds the diagnostics element to lifecycleScope, so coroutines launched on it carry
     * diagnostics and are cancelled with the fragment's lifecycle.
     */
    val uiScope by lazy {
        lifecycleScope + diagnostics
    }
    /**
     * Stays true until onCreate overwrites it from the arguments.
     */
    private var isFirstNudge: Boolean = true
    @JvmField
    internal val webUrl = "https://www.store.example/"

    /**
     * Runs at construction, so the config is in place before any lifecycle method of the base
     * class runs.
     */
    init {
        setConfig(
            BottomSheetConfig.ViewBindingConfig(
                fragmentTag = "AppNudgeUpdateBottomSheet",
                sheetHeight = HeightConfig.WRAP,
                shouldShowToolbar = false,
                shouldShowClose = false,
            ),
        )
    }

    private val diagnostics by lazy {
        // Created on first use, which happens the first time uiScope is read.
        Diagnostics.forComponent(this, EventSource.PLATFORM, "%s")
    }

    /**
     * Tied to the view lifecycle. It is assigned in createContentView and read in onViewCreated,
     * onResume and the tracking callback.
     */
    private var binding by LifecycleProperty<AppUpdateNudgeBottomSheetBinding> {
        viewLifecycleOwner.lifecycle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().run {
            // getBoolean without a default returns false for a missing key, so a sheet built
            // without getInstance is treated as a reminder.
            isFirstNudge = getBoolean(ARGS_IS_FIRST_NUDGE)
            isWebRedirectionNudge =
                getBoolean(
                    ARGS_IS_WEB_REDIRECTION_NUDGE,
                    false,
                )
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: FrameLayout): View {
        binding = AppUpdateNudgeBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Announces the title set in onViewCreated through the close icon each time the sheet
        // resumes.
        binding.closeIcon.announceForAccessibility(binding.title.text)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ApiRegistry.requireApi(FeatureFlagsService::class.java).value

        val upgradeConfig: UpgradeConfig = UpgradeConfigProvider.getUpgradeConfig()
        binding.appIcon.setImageResource(R.drawable.app_force_update_fragment_icon)
        // ifBlank keeps the config text unless it is empty or whitespace; for example, a config
        // title of " " shows the bundled string.
        if (isWebRedirectionNudge) {
            binding.title.text =
                upgradeConfig.nudgeWebRedirectionTitleText.ifBlank {
                    appString(R.string.app_nudge_update_bottom_sheet_app_string_4)
                }

            binding.message.text =
                upgradeConfig.nudgeWebRedirectionMessageText.ifBlank {
                    appString(R.string.app_nudge_update_bottom_sheet_app_string_2)
                }

            binding.neutralBtn.text =
                upgradeConfig.nudgeWebRedirectionButtonText.ifBlank {
                    appString(R.string.app_nudge_update_bottom_sheet_app_string_3)
                }

            // In this mode the negative button carries the footer text instead of a cancel label.
            binding.negativeBtn.text =
                upgradeConfig.nudgeWebRedirectionFooterText.ifBlank {
                    appString(R.string.app_nudge_update_bottom_sheet_app_string)
                }
        } else {
            binding.title.text =
                if (isFirstNudge) {
                    upgradeConfig.nudgeUpgradeTitleText.ifBlank {
                        appString(R.string.app_nudge_update_bottom_sheet_app_string_8)
                    }
                } else {
                    upgradeConfig.nudgeUpgradeReminderTitleText.ifBlank {
                        appString(
                            R.string.app_nudge_update_bottom_sheet_app_string_9,
                        )
                    }
                }

            binding.message.text =
                upgradeConfig.nudgeUpgradeMessageText.ifBlank {
                    appString(
                        R.string.app_nudge_update_bottom_sheet_app_string_7,
                    )
                }

            binding.neutralBtn.text =
                upgradeConfig.nudgeUpgradeOkText.ifBlank {
                    appString(
                        R.string.app_nudge_update_bottom_sheet_app_string_6,
                    )
                }

            binding.negativeBtn.text =
                upgradeConfig.nudgeUpgradeCancelText.ifBlank {
                    appString(
                        R.string.app_nudge_update_bottom_sheet_app_string_5,
                    )
                }
        }

        // Both modes set the same listeners. The two buttons each get this sheet and the value 2,
        // while the close icon uses a separate listener.
        binding.neutralBtn.setOnClickListener(
            MultiActionUpdateClickListener(this, 2),
        )
        binding.negativeBtn.setOnClickListener(
            CancelUpdateClickListener(this, 2),
        )
        binding.closeIcon.setOnClickListener(
            NudgeUpdateClickListener(
                this,
            ),
        )

        // In redirection mode only an action is tracked and no page view; in upgrade mode the
        // updateNudge page view is tracked. The dismiss tap on the close icon is registered in
        // both modes.
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .bindFragmentEvents(this) { pageTrackerData ->
                if (isWebRedirectionNudge) {
                    // The overlay name separates the first redirection nudge from every later one.
                    if (isFirstNudge) {
                        pageTrackerData.trackAction(
                            "redirectionNudge1",
                        )
                    } else {
                        pageTrackerData
                            .trackAction(
                                "redirectionNudgeInfinity",
                            )
                    }
                    // In this mode neutralBtn is tapped as gotIt and negativeBtn under the
                    // web-link name, matching the texts set above.
                    pageTrackerData.trackTap(
                        binding.neutralBtn,
                        "gotIt",
                        null,
                    )
                    pageTrackerData.trackTap(
                        binding.negativeBtn,
                        "goToWalmartWeb",
                        null,
                    )
                } else {
                    pageTrackerData
                        .trackPageView(
                            PageEnum.updateNudge,
                            ContextEnum.homePage,
                        )
                    // In upgrade mode neutralBtn maps to updateApp and negativeBtn to notNow.
                    pageTrackerData.trackTap(
                        binding.neutralBtn,
                        "updateApp",
                        null,
                    )
                    pageTrackerData
                        .trackTap(
                            binding.negativeBtn,
                            "notNow",
                            null,
                        )
                }
                pageTrackerData.trackTap(binding.closeIcon, "dismiss", null)
            }
    }

    companion object {
        private const val ARGS_IS_FIRST_NUDGE: String = "is_first_nudge"
        private const val ARGS_IS_WEB_REDIRECTION_NUDGE: String = "is_web_redirection_nudge"
        /**
         * Both flags go into the arguments, so they survive re-creation and are read back in
         * onCreate.
         */
        fun getInstance(isFirstNudge: Boolean, isWebRedirectionNudge: Boolean) = AppNudgeUpdateBottomSheet().apply { arguments = androidx.core.os.bundleOf(ARGS_IS_FIRST_NUDGE to isFirstNudge, ARGS_IS_WEB_REDIRECTION_NUDGE to isWebRedirectionNudge) }
    }
}
