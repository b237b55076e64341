/*
 * Shows a bottom sheet about one permission: notifications, precise location or biometrics. The
 * "arg_permission_type" argument picks which one, and a missing or unknown name falls back to
 * precise location. Once the view is created, the icon, title, description and button texts are
 * filled from optional Parcelable overrides or from that type's string resources. Page and tap
 * tracking is then registered, with parameters taken from the optional analytics argument. The
 * listener is found on attach and cleared on detach, cancelling is forwarded to it as a dismissal,
 * and both buttons get click listeners after the per-type content is bound.
 */
package glass.platform.permissions.views

import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import viewutil.getParcelableCompat
import databinding.PermissionsSettingsBottomSheetFragmentBinding
import glass.platform.android.components.container.BottomSheetConfig
import glass.platform.consent.api.ConsentApi
import glass.platform.permissions.R
import glass.platform.permissions.api.PermissionAnalytics
import glass.platform.permissions.api.PermissionsInfoBottomSheet2
import glass.platform.permissions.api.PermissionsInfoBottomSheet2.PermissionsInfoBottomSheetListener
import glass.platform.permissions.api.PermissionsInfoBottomSheet2.PermissionsInfoBottomSheetTextOverrides
import lifecycle.LifecycleProperty
import permissions.ui.InfoSheetConfirmListener
import permissions.ui.InfoSheetDismissListener
import app.permission.InfoPermissionType
import app.module3.ApiRegistry
import app.styledtext.SpanTextFactory
import app.styledtext.Spans
import app.styledtext.StringsHelper
import app.styledtext.SpannableText.Companion.SpanFactories

/**
 * A bottom sheet that asks the user about the permission of the type given by the
 * "arg_permission_type" argument
 *
 * Supports override text with [PermissionsInfoBottomSheetTextOverrides]
 *
 * The parent [Fragment] or the activity may implement [PermissionsInfoBottomSheetListener]
 * to handle user actions on this bottom sheet.
 */
internal class PermissionsInfoBottomSheetImpl2 : PermissionsInfoBottomSheet2() {

    init {
        // Running this in init sets the config before any lifecycle callback can run, and the
        // fragment tag is the class's simple name.
        setConfig(BottomSheetConfig.ViewBindingConfig(
            fragmentTag = PermissionsInfoBottomSheetImpl2::class.java.simpleName
        ))
    }

    /**
     * The value is assigned in onAttach and stays null when neither the parent fragment nor the
     * activity implements the listener interface.
     */
    @JvmField
    internal var listener: PermissionsInfoBottomSheetListener? = null
    /**
     * The value is read from the arguments on first access and cached after that, and
     * requireArguments throws if the fragment has no arguments bundle. When it is null, or one of
     * its fields is null, each text falls back to the resource for the current permission type.
     */
    private val textOverrides: PermissionsInfoBottomSheetTextOverrides? by lazy {
        requireArguments().getParcelableCompat(
            PermissionsInfoBottomSheetTextOverrides::class.java,
            "arg_text_overrides"
        )
    }

    /**
     * The value is not cached, so every read goes back to the arguments bundle. It is null when
     * there is no bundle or no value under the key.
     */
    internal val permissionAnalytics: PermissionAnalytics?
        get() = arguments?.getParcelable("arg_permission_analytics")

    /**
     * The binding must be assigned here, because onViewCreated reads it right after this returns.
     */
    public override fun createContentView(
        inflater: LayoutInflater,
        parent: FrameLayout
    ): View {

        binding = PermissionsSettingsBottomSheetFragmentBinding.inflate(inflater, parent)
        return binding.root
    }

    @VisibleForTesting
    internal var binding: PermissionsSettingsBottomSheetFragmentBinding by LifecycleProperty {
        viewLifecycleOwner.lifecycle
    }

    /**
     * All five views are written in one call, and each permission branch calls it once before
     * setting up tracking.
     */
    private fun bindContent(
        title: String,
        description: String,
        primaryText: String,
        @DrawableRes iconRes: Int,
        secondaryText: String
    ) {
        binding.apply {
            permissionIcon.setImageResource(iconRes)
            permissionTitle.text = title
            permissionDescription.text = description
            primaryButton.text = primaryText
            secondaryButton.text = secondaryText
        }
    }

    /**
     * Only calls through to super, so the listener is not told here. Within this class, only
     * onCancel calls the listener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Cancelling the sheet, by a tap outside or a swipe down, is reported to the listener as a
     * dismissal, not as confirming.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.onDismiss()
    }

    /**
     * Dropping the reference here stops the sheet from holding onto a parent fragment or activity
     * it is no longer attached to.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * The parent fragment is checked first, so if both it and the activity implement the
     * interface, the parent fragment becomes the listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? PermissionsInfoBottomSheetListener
            ?: activity as? PermissionsInfoBottomSheetListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is captured in a local value so the tracker lambdas below work with the same
        // instance.
        val contentBinding = binding
        val permissionTypeName = requireArguments().getString("arg_permission_type")
        // Names are matched case-insensitively, so "notifications" selects NOTIFICATIONS. A null
        // or unmatched name selects PRECISE_LOCATION.
        val permissionType = InfoPermissionType.values()
            .firstOrNull {
                it.name.equals(permissionTypeName, ignoreCase = true)
            } ?: InfoPermissionType.PRECISE_LOCATION

        when (permissionType) {
            InfoPermissionType.NOTIFICATIONS -> {
                bindContent(
                    title = StringsHelper.getString(
                        textOverrides?.title
                            ?: R.string.permissions_notifications_info_title
                    ),
                    description = StringsHelper.getString(
                        textOverrides?.description
                            ?: R.string.permissions_notifications_info_description
                    ),
                    primaryText = StringsHelper.getString(
                        textOverrides?.primaryButtonText
                            ?: R.string.permissions_notifications_info_primary_button
                    ),
                    iconRes = R.drawable.permission_notifications_icon,
                    secondaryText = StringsHelper.getString(
                        textOverrides?.cancelButtonText
                            ?: R.string.permissions_notifications_info_secondary_button
                    )
                )
                // Each tap is given a new parameter builder from createPrimaryAction, including
                // the secondary "noThanks" tap, so both buttons and the action event carry the
                // same analytics attributes.
                ApiRegistry.get(PageTracker::class.java).bindFragmentEvents(this) { tracker ->
                    tracker.trackAction("midExperienceOrderNotifications", null, null) { event ->
                        event.setListener(createPrimaryAction())
                    }
                    tracker.trackTap(
                        contentBinding.primaryButton,
                        "enableNotifications",
                        createPrimaryAction(),
                    )
                    tracker.trackTap(
                        contentBinding.secondaryButton,
                        "noThanks",
                        createPrimaryAction(),
                    )
                }
            }
            // The description is set twice in this branch: first as plain text by bindContent,
            // then replaced below by the formatted version with the link span. Both use the
            // override's description resource when one is present.
            InfoPermissionType.PRECISE_LOCATION -> {
                bindContent(
                    title = StringsHelper.getString(
                        textOverrides?.title
                            ?: R.string.permissions_location_info_title
                    ),
                    description = StringsHelper.getString(
                        textOverrides?.description
                            ?: R.string.permissions_location_info_description
                    ),
                    primaryText = StringsHelper.getString(
                        textOverrides?.primaryButtonText
                            ?: R.string.permissions_location_info_primary_button
                    ),
                    iconRes = R.drawable.permission_location_icon,
                    secondaryText = StringsHelper.getString(
                        textOverrides?.cancelButtonText
                            ?: R.string.permissions_location_info_secondary_button
                    )
                )
                // Add clickable link where user can learn more about consent
                contentBinding.permissionDescription.text = Spans.format(
                    textOverrides?.description
                        ?: R.string.permissions_location_info_description,
                    SpanTextFactory.create(
                        TAG_LEARN_MORE,
                        StringsHelper.getString(R.string.permissions_location_info_learn_more),
                        SpanFactories.ofSpan {
                            // The tag lookup stops repeated taps from stacking a second detail
                            // sheet. showNow commits at once, so the next lookup already finds the
                            // sheet shown here.
                            if (childFragmentManager.findFragmentByTag("ConsentLocationDetailBottomSheet") == null) {
                                ApiRegistry.get(ConsentApi::class.java)
                                    .getLocationDetailSheet().showNow(
                                        childFragmentManager,
                                        "ConsentLocationDetailBottomSheet"
                                    )
                            }
                        }
                    )
                )
                // Without a link movement method the TextView ignores taps on the clickable span,
                // and the learn-more link would do nothing.
                contentBinding.permissionDescription.movementMethod = LinkMovementMethod.getInstance()
                // This sets up the same tracking as the other branches, but under this type's own
                // action and tap names.
                ApiRegistry.get(PageTracker::class.java).bindFragmentEvents(this) { tracker ->
                    tracker.trackAction("preciseLocationAccess", null, null) { event ->
                        event.setListener(createPrimaryAction())
                    }
                    tracker.trackTap(
                        contentBinding.primaryButton,
                        "turnOnPreciseLocation",
                        createPrimaryAction(),
                    )
                    tracker.trackTap(
                        contentBinding.secondaryButton,
                        "noThanks",
                        createPrimaryAction(),
                    )
                }
            }
            InfoPermissionType.BIOMETRICS -> {
                bindContent(
                    title = StringsHelper.getString(
                        textOverrides?.title
                            ?: R.string.permissions_biometrics_info_title
                    ),
                    description = StringsHelper.getString(
                        textOverrides?.description
                            ?: R.string.permissions_biometrics_info_description
                    ),
                    primaryText = StringsHelper.getString(
                        textOverrides?.primaryButtonText
                            ?: R.string.permissions_biometrics_info_primary_button
                    ),
                    iconRes = R.drawable.permission_biometric_icon,
                    secondaryText = StringsHelper.getString(
                        textOverrides?.cancelButtonText
                            ?: R.string.permissions_biometrics_info_secondary_button
                    )
                )
                ApiRegistry.get(PageTracker::class.java).bindFragmentEvents(this) { tracker ->
                    tracker.trackAction("allowBiometrics", null, null) { event ->
                        event.setListener(createPrimaryAction())
                    }
                    tracker.trackTap(
                        contentBinding.primaryButton,
                        "continue",
                        createPrimaryAction(),
                    )
                    tracker.trackTap(
                        contentBinding.secondaryButton,
                        "noThanks",
                        createPrimaryAction(),
                    )
                }
            }
        }

        // These are set after the when for every permission type. The primary button confirms and
        // the secondary button dismisses.
        binding.apply {
            primaryButton.setOnClickListener(InfoSheetConfirmListener(this@PermissionsInfoBottomSheetImpl2))
            secondaryButton.setOnClickListener(InfoSheetDismissListener(this@PermissionsInfoBottomSheetImpl2))
        }
    }

    /**
     * Each call returns a new lambda that reads permissionAnalytics only when it runs, so it uses
     * whatever the arguments hold at that moment. With no analytics, analyticsPairs returns an
     * empty array, and the builder gets no pairs.
     */
    private fun createPrimaryAction(): (EventParamsBuilder) -> Unit = {
        it.addPairs(*analyticsPairs(permissionAnalytics))
    }

    /** The values of [analytics] as event parameters, or none when there are no analytics. */
    internal fun analyticsPairs(analytics: PermissionAnalytics?): Array<out Pair<String, Any?>> =
        if (analytics == null) emptyArray<Pair<String, Any?>>() else analytics.extraAnalyticsAttributes.toList().toTypedArray()

    /**
     * TAG_LEARN_MORE is the tag given to the learn-more span in the precise-location description.
     */
    companion object {
        const val TAG_LEARN_MORE = "learnMore"
    }
}
