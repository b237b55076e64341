/*
 * Shows a non-cancelable bottom sheet that tells the user a device feature tied to a permission is
 * unavailable, with a single button. Its arguments carry a permission type name and optional
 * analytics. onViewCreated picks the icon, texts and analytics events from that type, then wires
 * the button and the dismiss interceptor. The listener is taken from the parent fragment in
 * onAttach and dropped in onDetach, so callbacks reach the parent only while attached. The binding
 * is set in createContentView and must exist before onViewCreated and showReason read it.
 */
package glass.platform.permissions.views

import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import databinding.PermissionsHardwareUnavailableBottomSheetBinding
import glass.platform.android.components.container.BottomSheetConfig
import glass.platform.permissions.R
import glass.platform.permissions.api.PermissionAnalytics
import glass.platform.permissions.api.PermissionsSettingsBottomSheet2
import lifecycle.LifecycleProperty
import app.permission.SettingsPermissionType
import app.module3.ApiRegistry
import app.styledtext.StringsHelper

internal class PermissionsHardwareUnavailableBottomSheet : PermissionsSettingsBottomSheet2() {

    init {
        setConfig(
            BottomSheetConfig.ViewBindingConfig(
                fragmentTag = "SettingsBottomSheet",
            )
        )
        // Not cancelable: neither back nor an outside tap dismisses the sheet.
        isCancelable = false
    }

    internal var binding: PermissionsHardwareUnavailableBottomSheetBinding by LifecycleProperty {
        viewLifecycleOwner.lifecycle
    }
    /** Read by PermissionsClickListener, which tells it of a cancel after dismissing the sheet. */
    @JvmField
    internal var listener: PermissionsSettingsBottomSheet2.PermissionsSettingsBottomSheetListener? = null

    override fun createContentView(
        layoutInflater: LayoutInflater,
        parent: FrameLayout
    ): View {
        val root = layoutInflater.inflate(
            R.layout.permissions_hardware_unavailable_bottom_sheet,
            parent,
            false,
        )
        // Assigned here because onViewCreated and showReason both read binding; the returned root
        // is the bound view.
        binding = PermissionsHardwareUnavailableBottomSheetBinding.bind(root)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when there is no parent fragment or the parent does not implement the listener;
        // every callback is then skipped by the safe calls.
        listener = parentFragment as? PermissionsSettingsBottomSheet2.PermissionsSettingsBottomSheetListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        // requireArguments throws if the sheet has no arguments. The name is matched
        // case-insensitively, so a lowercase copy of a constant's name still selects it. A missing
        // or unmatched name falls back to CAMERA.
        val permissionType = requireArguments().getString(ARG_PERMISSION_TYPE)
            ?.let { name -> SettingsPermissionType.values().find { pt -> pt.name.equals(name, ignoreCase = true) } }
            ?: SettingsPermissionType.CAMERA

        // Ordinal 0 is the camera, 2 the location and 3 the microphone
        when (permissionType.ordinal) {
            // Each branch registers a page action named after the feature and a goBack tap on the
            // button. Both events read analytics from the arguments at the moment the event fires,
            // not when it is bound.
            0 -> {
                ApiRegistry.getPlatformApi(PageTracker::class.java)
                    .bindFragmentEvents(this) { tracker ->
                        tracker.trackAction("doesNotSupportScanAccess", null, null) { event ->
                            event.setListener { params: EventParamsBuilder -> params.addPairs(*analyticsPairs(readPermissionAnalytics())) }
                        }
                        tracker.trackTap(binding.button, "goBack") { params: EventParamsBuilder ->
                            params.addPairs(*analyticsPairs(readPermissionAnalytics()))
                        }
                    }
                showReason(
                    R.drawable.permissions_hardware_unavailable_ic_scan_disabled,
                    StringsHelper.getString(R.string.permissions_hardware_unavailable_scan_title),
                    StringsHelper.getString(R.string.permissions_hardware_unavailable_scan_description),
                    StringsHelper.getString(R.string.permissions_hardware_unavailable_scan_button_text),
                )
            }
            2 -> {
                ApiRegistry.getPlatformApi(PageTracker::class.java)
                    .bindFragmentEvents(this) { tracker ->
                        tracker.trackAction("doesNotSupportLocationAccess", null, null) { event ->
                            event.setListener { params: EventParamsBuilder -> params.addPairs(*analyticsPairs(readPermissionAnalytics())) }
                        }
                        tracker.trackTap(binding.button, "goBack") { params: EventParamsBuilder ->
                            params.addPairs(*analyticsPairs(readPermissionAnalytics()))
                        }
                    }
                showReason(
                    R.drawable.permissions_hardware_unavailable_ic_location_disabled,
                    StringsHelper.getString(R.string.permissions_hardware_unavailable_location_title),
                    StringsHelper.getString(R.string.permissions_hardware_unavailable_location_description),
                    StringsHelper.getString(R.string.permissions_hardware_unavailable_location_button_text),
                )
            }
            // This case uses the generic settings button text rather than a microphone-specific
            // one.
            3 -> {
                ApiRegistry.getPlatformApi(PageTracker::class.java)
                    .bindFragmentEvents(this) { tracker ->
                        tracker.trackAction("doesNotSupportMicrophoneAccess", null, null) { event ->
                            event.setListener { params: EventParamsBuilder -> params.addPairs(*analyticsPairs(readPermissionAnalytics())) }
                        }
                        tracker.trackTap(binding.button, "goBack") { params: EventParamsBuilder ->
                            params.addPairs(*analyticsPairs(readPermissionAnalytics()))
                        }
                    }
                showReason(
                    R.drawable.permissions_hardware_unavailable_ic_microphone_disabled,
                    StringsHelper.getString(R.string.permissions_hardware_unavailable_microphone_title),
                    StringsHelper.getString(R.string.permissions_hardware_unavailable_microphone_description),
                    StringsHelper.getString(R.string.permissions_hardware_unavailable_button_settings),
                )
            }
        }

        // For an ordinal with no branch, such as 1, no analytics are bound and the layout's own
        // icon and texts stay; only these handlers are set.
        binding.button.setOnClickListener {
            // The settings callback fires before dismiss, so onSettingsClicked in onDismiss runs
            // after the listener has already been told.
            listener?.onGoToSettingsClick()
            dismiss()
        }
        // Reports a cancel to the listener each time the base sheet consults this interceptor, and
        // always answers false.
        dismissInterceptor = {
            listener?.onCancelButtonClick()
            false
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        listener?.onCancelButtonClick()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one started by the button, after the base class
        // has handled it.
        onSettingsClicked?.invoke()
    }

    private fun showReason(
        @DrawableRes iconRes: Int,
        title: String,
        body: String,
        buttonText: String,
    ) {
        val binding = this.binding
        binding.icon.setImageResource(iconRes)
        binding.title.text = title
        binding.body.text = body
        binding.button.text = buttonText
    }

    /**
     * Turns the analytics map into pairs for the spread into addPairs. A map of two entries gives
     * an array of two pairs, and null gives an empty array, so no extra params are added.
     */
    private fun analyticsPairs(analytics: PermissionAnalytics?): Array<out Pair<String, Any>> =
        if (analytics == null) emptyArray() else analytics.extraAnalyticsAttributes.toList().toTypedArray()

    /**
     * Null when the sheet has no arguments or the key is absent.
     */
    private fun readPermissionAnalytics(): PermissionAnalytics? =
        arguments?.getParcelable(ARG_PERMISSION_ANALYTICS)

    internal companion object {
        // Argument keys read in onViewCreated and readPermissionAnalytics; the argument bundle
        // must use these same strings.
        private const val ARG_PERMISSION_TYPE = "arg_permission_type"
        private const val ARG_PERMISSION_ANALYTICS = "arg_permission_analytics"
    }
}
