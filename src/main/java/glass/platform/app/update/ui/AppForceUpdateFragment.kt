/*
 * Shows a blocking update screen in one of two modes chosen by a boolean argument: force web
 * redirection or force upgrade. newInstance stores the flag in the arguments bundle, onCreate
 * reads it back into isForceWebRedirection, and onViewCreated uses it to pick which UpgradeConfig
 * texts fill the message, button and footer, falling back to string resources when a config text
 * is blank. The button gets a ForceUpdateClickListener bound to this fragment, and page tracking
 * records a page view plus a tap name that depends on the mode.
 */
package glass.platform.app.update.ui

import analytics.pageview.trackPageView
import accessibility.AccessibilityDelegateHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.module3.ApiRegistry
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.android.seller.R
import glass.platform.android.components.container.BaseFragment
import glass.platform.app.update.databinding.AppUpdateAppForceUpdateFragmentBinding
import lifecycle.baseViewBinding
import app.styledtext.getString as appString
import analytics.pageview.PageEventTracker
import analytics.pageview.PageTracker
import app.holder3.FeatureFlagsService
import app.config5.UpgradeConfig
import app.config5.UpgradeConfigProvider
import app.update.ForceUpdateClickListener
import app.update.UpdateAccessibilityDelegate
import accessibility.AccessibilityHelper
import viewutil.dpToPx
import kotlin.math.roundToInt

internal class AppForceUpdateFragment : BaseFragment("AppForceUpdateFragment") {
    /**
     * Assigned in onCreateView and read in onViewCreated and the tracking callback, so it must not
     * be read before the view exists.
     */
    private var binding by baseViewBinding<AppUpdateAppForceUpdateFragmentBinding>()
    /**
     * Other code can read the mode, but only onCreate writes it.
     */
    var isForceWebRedirection: Boolean = false
        private set
    val webUrl = "https://www.store.example/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false when the key is absent, so a fragment built without newInstance shows
        // the force-upgrade mode; requireArguments throws if no bundle was set at all.
        isForceWebRedirection = requireArguments().getBoolean(ARGS_IS_FORCE_WEB_REDIRECTION, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AppUpdateAppForceUpdateFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutParam = binding.imageViewForce.layoutParams
        // 72 dp is converted to pixels and rounded, then used for both width and height so the
        // icon is square; the params are reassigned so the view applies the new size.
        val iconSize = resources.dpToPx(72F).roundToInt()
        layoutParam.width = iconSize
        layoutParam.height = iconSize
        binding.imageViewForce.layoutParams = layoutParam
        // Marks the footer as a heading for accessibility services.
        AccessibilityHelper.setHeading(binding.footer, true)

        ApiRegistry.requireApi(FeatureFlagsService::class.java).value

        binding.imageViewForce.setImageResource(R.drawable.app_force_update_fragment_icon)

        val upgradeConfig: UpgradeConfig = UpgradeConfigProvider.getUpgradeConfig()
        // Each text takes the config value unless it is empty or only whitespace, in which case
        // ifBlank falls back to the bundled string resource.
        if (isForceWebRedirection) {
            binding.messageForce.text =
                upgradeConfig.forceWebRedirectionMessageText.ifBlank {
                    appString(R.string.app_force_update_fragment_app_string_3)
                }
            binding.multiActionButton.text =
                upgradeConfig.forceWebRedirectionButtonText.ifBlank {
                    appString(R.string.app_force_update_fragment_app_string_2)
                }
            binding.footer.isVisible = true
            binding.footer.text =
                upgradeConfig.forceWebRedirectionTitleText.ifBlank {
                    appString(R.string.app_force_update_fragment_app_string_4)
                }
            // Only the redirection mode installs the custom accessibility delegate on the button.
            AccessibilityDelegateHelper.setDelegate(binding.multiActionButton, UpdateAccessibilityDelegate())
        } else {
            binding.messageForce.text =
                upgradeConfig.forceUpgradeMessageText.ifBlank {
                    appString(R.string.app_force_update_fragment_app_string_5)
                }
            binding.multiActionButton.text =
                upgradeConfig.forceUpgradeOkText.ifBlank {
                    appString(
                        R.string.app_force_update_fragment_app_string,
                    )
                }
            binding.footer.isVisible = true
            binding.footer.text =
                upgradeConfig.forceUpgradeTitleText.ifBlank {
                    appString(
                        R.string.app_force_update_fragment_app_string_6,
                    )
                }
        }
        // One listener type serves both modes and receives this fragment.
        binding.multiActionButton.setOnClickListener(ForceUpdateClickListener(this))
        // The callback records the forceUpgrade page view in both modes and registers a tap name
        // for the button that differs by mode.
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .bindFragmentEvents(this) { pageTrackerData: PageEventTracker ->
                pageTrackerData.trackPageView(
                    PageEnum.forceUpgrade,
                    ContextEnum.homePage,
                )
                if (isForceWebRedirection) {
                    pageTrackerData.trackTap(
                        binding.multiActionButton,
                        "openWalmartWeb",
                        null,
                    )
                } else {
                    pageTrackerData.trackTap(binding.multiActionButton, "updateApp", null)
                }
            }
    }

    companion object {
        private const val ARGS_IS_FORCE_WEB_REDIRECTION: String =
            "args_is_force_web_redirection"

        /**
         * The key written here is the one onCreate reads back.
         */
        fun newInstance(isForceWebRedirection: Boolean): AppForceUpdateFragment {
            return AppForceUpdateFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARGS_IS_FORCE_WEB_REDIRECTION, isForceWebRedirection)
                }
            }
        }
    }
}
