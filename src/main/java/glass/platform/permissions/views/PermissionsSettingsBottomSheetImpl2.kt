/*
 * Builds a bottom sheet that, for one permission kind named in its arguments, shows an
 * illustration, title, subtitle and two buttons, then wires the primary button to launch a
 * settings intent and the secondary to dismiss. Arguments carry the permission type name, optional
 * text overrides, the launch intent and optional analytics. createContentView must run before
 * onViewCreated, because it inflates the binding that every branch of onViewCreated writes into.
 * Each branch also registers page-tracking events for its type. Cancellation is forwarded to a
 * parent fragment listener that is attached in onAttach and cleared in onDetach.
 */
package glass.platform.permissions.views

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import databinding.PermissionsSettingsBottomSheetFragmentBinding
import glass.platform.android.components.container.BottomSheetConfig
import glass.platform.consent.api.ConsentApi
import glass.platform.permissions.R
import glass.platform.permissions.api.PermissionAnalytics
import glass.platform.permissions.api.PermissionsSettingsBottomSheet2
import lifecycle.LifecycleProperty
import glass.platform.permissions.views.PermissionsSettingsSheetConfigurer as GoToSettingsListener
import permissions.ui.SettingsDismissListener
import permissions.ui.SettingsLaunchListener
import app.permission.SettingsPermissionType
import app.module3.ApiRegistry
import app.styledtext.SpanTextFactory
import app.styledtext.SpannableText
import app.styledtext.Spans
import app.styledtext.string
import analytics.pageview.PageTracker
import viewutil.ParcelableBundleCompat

/**
 * Concrete sheet behind PermissionsSettingsBottomSheet2; all of its content depends on the
 * fragment arguments, so it must be created with an arguments bundle or requireArguments will
 * throw.
 */
internal class PermissionsSettingsBottomSheetImpl2 : PermissionsSettingsBottomSheet2() {

    init {
        // Registers the view-binding container config under the tag "SettingsBottomSheet" at
        // construction time, before any lifecycle callback runs.
        setConfig(BottomSheetConfig.ViewBindingConfig(TAG))
    }

    /**
     * Read from the arguments under "arg_text_overrides" on first access and then cached,
     * including a null result. Each field, when present, is used in place of the matching R.string
     * default, so one override can change a single label and leave the rest as they are.
     */
    private val textOverrides: PermissionsSettingsBottomSheet2.PermissionsSettingsBottomSheetTextOverrides? by lazy {
        ParcelableBundleCompat.getParcelable(
            requireArguments(),
            PermissionsSettingsBottomSheet2.PermissionsSettingsBottomSheetTextOverrides::class.java,
            "arg_text_overrides"
        )
    }

    /**
     * Delegated to LifecycleProperty, which is given the view lifecycle; it is assigned in
     * createContentView and read afterwards in onViewCreated and bindContent.
     */
    internal var binding: PermissionsSettingsBottomSheetFragmentBinding by
        LifecycleProperty<PermissionsSettingsBottomSheetFragmentBinding> { viewLifecycleOwner.lifecycle }

    /**
     * Holds the parent fragment only when it implements the listener interface; otherwise it stays
     * null, and cancel events are dropped by the safe call in onCancel.
     */
    var listener: PermissionsSettingsBottomSheet2.PermissionsSettingsBottomSheetListener? = null

    override fun createContentView(inflater: LayoutInflater, container: FrameLayout): View {
        // Inflates into the sheet's container and stores the binding before returning its root, so
        // the views exist for onViewCreated.
        binding = PermissionsSettingsBottomSheetFragmentBinding.inflate(inflater, container)
        return binding.root
    }

    /**
     * Shared setter used only by the two ORDER_ branches; the other branches assign the same views
     * inline. Every argument is already a resolved string, so callers turn resource ids into text
     * first.
     */
    private fun bindContent(
        title: String,
        message: String,
        primaryButton: String,
        @DrawableRes imageResourceId: Int,
        secondaryButton: String
    ) {
        binding.apply {
            ivPermissionsSettings.setImageResource(imageResourceId)
            tvPrimary.text = primaryButton
            tvSecondary.text = secondaryButton
            tvTitle.text = title
            tvSubtitle.text = message
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent fragment can be the listener; a sheet hosted directly by an activity gets
        // null here.
        listener = (parentFragment as? PermissionsSettingsBottomSheet2.PermissionsSettingsBottomSheetListener)
    }

    /**
     * Cancelling the sheet by an outside touch or a swipe down is reported to the listener as the
     * cancel button, the same as declining.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.onCancelButtonClick()
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference on detach keeps the sheet from calling into a parent it is no
        // longer attached to.
        listener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    @SuppressWarnings("ComplexMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A local copy of the binding, captured by the tracking lambdas below so they refer to the
        // views inflated for this view.
        val binding = this.binding
        val permissionType = requireArguments().getString("arg_permission_type")
        // Matches the argument against enum names ignoring case, so "camera" or "CAMERA" both
        // select CAMERA. A missing argument or an unknown name such as "contacts" falls back to
        // CAMERA.
        val permissionsType = SettingsPermissionType.values().find { it.name.equals(permissionType, true) }
            ?: SettingsPermissionType.CAMERA
        when (permissionsType) {
            SettingsPermissionType.CAMERA -> {
                // Every branch ties a page action plus taps on both buttons to this fragment. The
                // primary tap tracker comes from createGoToSettingsListener and the secondary from
                // a direct constructor call, and both build the same type around this sheet.
                ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this) {
                    it.trackAction(
                        "previouslyDeclinedCameraAccess",
                        null, null, PermissionsSettingsSheetSetup(this@PermissionsSettingsBottomSheetImpl2)
                    )
                    it.trackTap(binding.tvPrimary, "goToSettings", createGoToSettingsListener())
                    it.trackTap(binding.tvSecondary, "noThanks", GoToSettingsListener(this@PermissionsSettingsBottomSheetImpl2))
                }
                binding.ivPermissionsSettings.setImageResource(R.drawable.illustration_camera_still_half_up)
                // Each label takes the override when one is given, otherwise the camera default;
                // each override is checked separately.
                binding.tvTitle.text = textOverrides?.title?.string()
                    ?: R.string.lib_permissions_settings_camera_title.string()
                binding.tvSubtitle.text = textOverrides?.subtitle?.string()
                    ?: R.string.lib_permissions_settings_camera_subtitle.string()
                binding.tvPrimary.text =
                    textOverrides?.primaryButtonText?.string() ?: R.string.lib_permissions_go_to_settings.string()
                binding.tvSecondary.text =
                    textOverrides?.secondaryButtonText?.string() ?: R.string.glassAndroid_no_thanks.string()
            }
            SettingsPermissionType.LOCATION_MID_EXPERIENCE -> {
                val outValue = TypedValue()
                requireContext().theme.resolveAttribute(R.attr.screen_background_dark, outValue, true)
                binding.ivPermissionsSettings.setImageResource(R.drawable.illustration_location_still_half_up)
                binding.tvTitle.text = textOverrides?.title?.string()
                    ?: R.string.lib_permissions_settings_location_mid_experience_title.string()
                // The subtitle is formatted so that a "learnMore" placeholder becomes clickable
                // text. A tap opens the consent location detail sheet as a child fragment, but
                // only if no fragment with that tag is already present, so repeated taps do not
                // stack copies.
                binding.tvSubtitle.text = Spans.format(
                    textOverrides?.subtitle
                        ?: R.string.lib_permissions_settings_location_mid_experience_subtitle,
                    SpanTextFactory.create(
                        "learnMore",
                        R.string.lib_permissions_settings_location_learn_more.string(),
                        SpannableText.Companion.SpanFactories.ofSpan { _: View ->
                            if (childFragmentManager.findFragmentByTag("ConsentLocationDetailBottomSheet") == null) {
                                ApiRegistry.getPlatformApi(ConsentApi::class.java)
                                    .locationDetailSheet
                                    .show(childFragmentManager, "ConsentLocationDetailBottomSheet")
                            }
                        }
                    )
                )
                // A TextView only passes taps to clickable spans when a link movement method is
                // set, so the "learnMore" link depends on this line.
                binding.tvSubtitle.movementMethod = LinkMovementMethod.getInstance()
                binding.tvPrimary.text = textOverrides?.primaryButtonText?.string()
                    ?: R.string.lib_permissions_settings_location_enable_location.string()
                // Tracking is bound after the primary label is set and before the secondary label;
                // both buttons are tracked just as in the other branches.
                ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this) {
                    it.trackAction(
                        "midExperienceLocationAccess",
                        null, null, PermissionsSettingsSheetSetupFour(this@PermissionsSettingsBottomSheetImpl2)
                    )
                    it.trackTap(binding.tvPrimary, "enableLocation", createGoToSettingsListener())
                    it.trackTap(binding.tvSecondary, "noThanks", GoToSettingsListener(this@PermissionsSettingsBottomSheetImpl2))
                }
                binding.tvSecondary.text =
                    textOverrides?.secondaryButtonText?.string()
                        ?: R.string.lib_permissions_settings_location_mid_experience_no_thanks.string()
            }
            // Has the same layout and learn-more link as the mid-experience branch and reuses its
            // subtitle default, but uses the unlink title, button and decline texts and a
            // different page action name.
            SettingsPermissionType.LOCATION_UNLINK_EXPERIENCE -> {
                val outValue = TypedValue()
                requireContext().theme.resolveAttribute(R.attr.screen_background_dark, outValue, true)
                binding.ivPermissionsSettings.setImageResource(R.drawable.illustration_location_still_half_up)
                binding.tvTitle.text = textOverrides?.title?.string()
                    ?: R.string.lean_platform_permissions_settings_location_unlink_title.string()
                // When no subtitle override is given, the mid-experience subtitle resource is used
                // here as well.
                binding.tvSubtitle.text = Spans.format(
                    textOverrides?.subtitle
                        ?: R.string.lib_permissions_settings_location_mid_experience_subtitle,
                    SpanTextFactory.create(
                        "learnMore",
                        R.string.lib_permissions_settings_location_learn_more.string(),
                        SpannableText.Companion.SpanFactories.ofSpan { _: View ->
                            if (childFragmentManager.findFragmentByTag("ConsentLocationDetailBottomSheet") == null) {
                                ApiRegistry.getPlatformApi(ConsentApi::class.java)
                                    .locationDetailSheet
                                    .show(childFragmentManager, "ConsentLocationDetailBottomSheet")
                            }
                        }
                    )
                )
                binding.tvSubtitle.movementMethod = LinkMovementMethod.getInstance()
                binding.tvPrimary.text = textOverrides?.primaryButtonText?.string()
                    ?: R.string.lean_platform_permissions_settings_location_unlink_button.string()
                ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this) {
                    it.trackAction(
                        "previouslyDeclinedLocationAccess",
                        null, null, PermissionsSettingsSheetSetupFive(this@PermissionsSettingsBottomSheetImpl2)
                    )
                    it.trackTap(binding.tvPrimary, "goToSettings", createGoToSettingsListener())
                    it.trackTap(binding.tvSecondary, "noThanks", GoToSettingsListener(this@PermissionsSettingsBottomSheetImpl2))
                }
                binding.tvSecondary.text =
                    textOverrides?.secondaryButtonText?.string()
                        ?: R.string.lean_platform_permissions_settings_location_unlink_no_thanks.string()
            }
            // Tracking is registered before any view is filled in; the image and all four labels
            // are set after it.
            SettingsPermissionType.MICROPHONE -> {
                val outValue = TypedValue()
                requireContext().theme.resolveAttribute(R.attr.screen_background_microphone, outValue, true)
                ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this) {
                    it.trackAction(
                        "PreviouslyDeclinedMicroPhoneAccess",
                        null, null, PermissionsSettingsSheetSetupSix(this@PermissionsSettingsBottomSheetImpl2)
                    )
                    it.trackTap(binding.tvPrimary, "goToSettings", createGoToSettingsListener())
                    it.trackTap(binding.tvSecondary, "noThanks", GoToSettingsListener(this@PermissionsSettingsBottomSheetImpl2))
                }
                // The microphone secondary label default comes from a resource named for hiding
                // rather than declining.
                binding.ivPermissionsSettings.setImageResource(R.drawable.illustration_microphone_still_half_up)
                binding.tvTitle.text = textOverrides?.title?.string()
                    ?: R.string.lean_platform_permissions_settings_microphone_title.string()
                binding.tvSubtitle.text = textOverrides?.subtitle?.string()
                    ?: R.string.lean_platform_permissions_settings_microphone_subtitle.string()
                binding.tvPrimary.text = textOverrides?.primaryButtonText?.string()
                    ?: R.string.lean_platform_permissions_settings_microphone_button.string()
                binding.tvSecondary.text =
                    textOverrides?.secondaryButtonText?.string()
                        ?: R.string.lean_platform_permissions_settings_microphone_hide.string()
            }
            // Each override stays unresolved until bindContent is called, so the override and its
            // default are both turned into text by the same string() call.
            SettingsPermissionType.ORDER_NOTIFICATIONS -> {
                // An override replaces only its own field: with only title overridden, body and
                // both button labels still come from the notification defaults.
                val titleTextId = textOverrides?.title
                    ?: R.string.lib_permissions_settings_notifications_title
                val bodyTextId = textOverrides?.subtitle
                    ?: R.string.lib_permissions_settings_notifications_body
                val primaryTextId = textOverrides?.primaryButtonText
                    ?: R.string.lib_permissions_settings_notifications_enable_notifications
                val secondaryTextId = textOverrides?.secondaryButtonText
                    ?: R.string.lib_permissions_settings_notifications_i_prefer_not
                bindContent(
                    title = titleTextId.string(),
                    message = bodyTextId.string(),
                    primaryButton = primaryTextId.string(),
                    secondaryButton = secondaryTextId.string(),
                    imageResourceId = R.drawable.illustration_notifications_now_half_up
                )
                ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this) {
                    it.trackAction(
                        "previouslyDeclinedOrderNotifications",
                        null, null, PermissionsSettingsSheetSetupThree(this@PermissionsSettingsBottomSheetImpl2)
                    )
                    it.trackTap(binding.tvPrimary, "goToSettings", createGoToSettingsListener())
                    it.trackTap(binding.tvSecondary, "noThanks", GoToSettingsListener(this@PermissionsSettingsBottomSheetImpl2))
                }
            }
            // Same pattern as the notifications branch, with photo and camera defaults and a
            // different tap name for the primary button.
            SettingsPermissionType.ORDER_PHOTOS_AND_CAMERA -> {
                val titleTextId = textOverrides?.title
                    ?: R.string.lib_permissions_settings_photo_and_camera_title
                val bodyTextId = textOverrides?.subtitle
                    ?: R.string.lib_permissions_settings_photo_and_camera_body
                val primaryTextId = textOverrides?.primaryButtonText
                    ?: R.string.lib_permissions_settings_photo_and_camera_allow_access
                val secondaryTextId = textOverrides?.secondaryButtonText
                    ?: R.string.lib_permissions_settings_photo_and_camera_decline
                // Positional arguments follow bindContent's order, so the drawable sits fourth,
                // between the primary and secondary button texts.
                bindContent(
                    titleTextId.string(),
                    bodyTextId.string(),
                    primaryTextId.string(),
                    R.drawable.illustration_order_photos,
                    secondaryTextId.string()
                )
                ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this) {
                    it.trackAction(
                        "midExperiencePhotosAndCameraAccess",
                        null, null, PermissionsSettingsSheetSetupTwo(this@PermissionsSettingsBottomSheetImpl2)
                    )
                    it.trackTap(binding.tvPrimary, "allowAccessToPhotosAndMedia", createGoToSettingsListener())
                    it.trackTap(binding.tvSecondary, "noThanks", GoToSettingsListener(this@PermissionsSettingsBottomSheetImpl2))
                }
            }
            // The plain LOCATION type has no layout of its own here; its views keep their defaults.
            SettingsPermissionType.LOCATION -> Unit
        }
        // Read with the plain Bundle API, so the intent is null when the key is absent; it is
        // passed along as-is.
        val settingsIntent = requireArguments().getParcelable<Intent>("arg_launch_intent")
        // Runs after the when block, so every type, including LOCATION with no content of its own,
        // gets the same button handlers.
        this.binding.tvPrimary.setOnClickListener(SettingsLaunchListener(settingsIntent, this))
        // The secondary button's handler receives only this sheet, with no intent.
        this.binding.tvSecondary.setOnClickListener(SettingsDismissListener(this))
    }

    companion object {
        private const val TAG = "SettingsBottomSheet"
    }

    /**
     * Builds the tracker used for primary-button taps; it is constructed the same way as the one
     * used for the secondary button.
     */
    private fun createGoToSettingsListener(): GoToSettingsListener =
        GoToSettingsListener(this@PermissionsSettingsBottomSheetImpl2)

    /**
     * Uses the nullable arguments rather than requireArguments, so it returns null both when there
     * are no arguments and when "arg_permission_analytics" is missing.
     */
    internal fun getPermissionAnalytics(): PermissionAnalytics? =
        arguments?.getParcelable<PermissionAnalytics>(
            "arg_permission_analytics"
        )

    /**
     * A null input yields an empty array, so callers can spread the result without a null check.
     */
    internal fun buildAnalyticsPairs(permissionAnalytics: PermissionAnalytics?): Array<Pair<String, Any>> {
        return if (permissionAnalytics == null) {
            emptyArray<Pair<String, Any>>()
        } else {
            // Copies the extra attributes into a list through toList and then into an array,
            // keeping the collection's iteration order; an empty collection gives an empty array.
            permissionAnalytics.extraAnalyticsAttributes.toList().toTypedArray()
        }
    }
}
