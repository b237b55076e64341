/*
 * A notification settings screen is built from a LanleLorEvent passed in the fragment arguments.
 * onViewCreated reads that event, sets the title, registers two observers, seeds the
 * activity-scoped view model with the starting push, email and frequency values, then calls
 * renderSettings. renderSettings rebuilds the frequency radio buttons and wires the push and email
 * switches. A switch change cancels the previous switch update job and launches a new one in
 * lifecycleScope. A frequency radio's change goes through SubscriptionUpdateCoroutine into the
 * subscriptionUpdateCoroutine extension.
 */
package com.miroro.glass.seller.notifications.ui.settings.view

import android.os.Bundle
import kotlin.coroutines.Continuation
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.seller.state2.SellerBaseViewModel
import app.styledtext.StringsHelper
import lifecycle.LifecycleProperty
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.notifications.R
import seller.notifications.ui.PrimaryToggleClickListener
import seller.notifications.ui.SecondaryToggleClickListener
import seller.notifications.ui.LanleLorEventObserver
import seller.notifications.ui.SettingsCheckedListener
import seller.notifications.ui.SubscriptionStateObserver
import seller.notifications.settings.LanleLorSettingsViewModel
import com.miroro.glass.seller.notifications.ui.settings.model.LanleLorEvent
import com.miroro.glass.seller.notifications.databinding.LanleLorChangeSettingsBottomsheetBinding
import seller.ui.controls.ButtonOptions
import viewutil.ParcelableBundleCompat
import glass.platform.design.components.WcpAlert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import living.design.widget.Radio

class LanleLorChangeSettingsFragment : SellerCommonAuthBaseFragment("LanleLorChangeSettingsBottomSheetFragment") {

    /**
     * activityViewModels scopes this view model to the hosting activity, so its state outlives
     * this fragment's view and is shared with other fragments of that activity.
     */
    internal val viewModel: LanleLorSettingsViewModel by activityViewModels()
    var settingsLoaded = false
    /**
     * Holds the last update launched by the push or email switch. Both switches use this one
     * field, so a change to either switch cancels the other switch's pending update.
     */
    var pendingUpdateJob: Job? = null
    /** The update of the last frequency radio change, which the next change cancels (SettingsCheckedListener). */
    @JvmField
    var toggleJob: Job? = null

    private val bindingDelegate = LifecycleProperty<LanleLorChangeSettingsBottomsheetBinding> { viewLifecycleOwner.lifecycle }
    internal var binding: LanleLorChangeSettingsBottomsheetBinding by bindingDelegate

    /**
     * Used by subscriptionUpdateCoroutine as its wait in milliseconds before it touches any state.
     */
    val delayMillis = 250L

    var isReadyToShow = true

    override fun alert(): WcpAlert {
        return binding.alert
    }

    /**
     * Returning null means the base class gets no global error view from this screen.
     */
    override fun globalErrorView(): SellerGlobalErrorStateView? {
        return null
    }

    override fun pageName(): String = TAG

    override fun sellerViewModel(): SellerBaseViewModel {
        return viewModel
    }

    /**
     * Left empty, so loading requests from the base class change nothing on this screen.
     */
    override fun showLoading(isLoading: Boolean, setDisable: Boolean) { }

    /**
     * Rebuilds the whole screen from one event. It can run more than once because the frequency
     * radios are cleared before they are added again.
     */
    fun renderSettings(settings: LanleLorEvent) {
        binding.apply {
            alert.visibility = View.GONE
            emailGroup.visibility = if (settings.showEmail) View.VISIBLE else View.GONE
            pushGroup.visibility = if (settings.showPush) View.VISIBLE else View.GONE

            // Populate the frequency views
            frequencyGroup.removeAllViews()
            val mobilePushSubscription = settings.pushSubscription

            settings.frequencyOptions.forEach { option ->
                val radio = Radio(requireContext(), null).apply {
                    // Option codes map to labels by suffix. For example, "0m" gives the real-time
                    // string, "15m" gives the minute string with frequency "15", "1d" gives the
                    // single-day string and "3d" gives the days string with "3". Any other code
                    // goes to the hour string.
                    text = when {
                        option == "0m" -> StringsHelper.getString(R.string.sellerSubscription_realTime)
                        option.endsWith("m") -> StringsHelper.getFormatted(
                            R.string.sellerSubscription_minute,
                            "frequency" to option.dropLast(1)
                        )
                        option.endsWith("d") -> {
                            if (option == "1d") {
                                StringsHelper.getString(R.string.sellerSubscription_day)
                            } else {
                                StringsHelper.getFormatted(
                                    R.string.sellerSubscription_days,
                                    "frequency" to option.dropLast(1)
                                )
                            }
                        }
                        else -> {
                            StringsHelper.getFormatted(R.string.sellerSubscription_hour,
                                "frequency" to option)
                        }
                    }
                    // The spoken label follows the same order of cases. In the hour case the "h"
                    // suffix is removed, so "6h" is read with frequency "6".
                    contentDescription = when {
                        option == "0m" -> StringsHelper.getString(R.string.sellerSubscription_realTime)
                        option.endsWith("m") -> StringsHelper.getFormatted(
                            R.string.sellerSubscription_minute_content_description,
                            "frequency" to option.dropLast(1)
                        )
                        option.endsWith("d") -> {
                            if (option == "1d") {
                                StringsHelper.getString(R.string.sellerSubscription_day_content_description)
                            } else {
                                StringsHelper.getFormatted(
                                    R.string.sellerSubscription_days,
                                    "frequency" to option.dropLast(1)
                                )
                            }
                        }
                        else -> {
                            StringsHelper.getFormatted(R.string.sellerSubscription_hour_content_description,
                                "frequency" to option.removeSuffix("h"))
                        }
                    }
                    // Only the radio whose code equals the current push frequency starts checked.
                    // If there is no push subscription, no radio is checked.
                    isChecked = option == mobilePushSubscription?.frequency
                    // Each radio gets its own listener, which carries that radio's option code.
                    setOnCheckedChangeListener(SettingsCheckedListener(this@LanleLorChangeSettingsFragment, option))
                }
                frequencyGroup.addView(radio)
            }

            // Determine if push notifications and frequency should be enabled.
            val isPushUserEnabled = settings.isUserEnabled
            // The frequency radios are usable only when the user is enabled and a push
            // subscription exists and is enabled. A null subscription disables them all.
            val canPush =
                (isPushUserEnabled && mobilePushSubscription?.isEnabled() == true)

            // Update the enabled state for all frequency options.
            for (i in 0 until frequencyGroup.childCount) {
                val child = frequencyGroup.getChildAt(i)
                child.isEnabled = canPush
            }

            // Set push switch toggle value.
            val pushToggleStatus = mobilePushSubscription?.isEnabled() == true
            // Title, description and the on/off word are joined with no separator, for example
            // title + description + on-text.
            val pushContentDescription =
                if (pushToggleStatus)
                    "${pushTitle.text}${pushDescription.text}${StringsHelper.getString(R.string.sellerCommon_switch_on)}"
                 else
                    "${pushTitle.text}${pushDescription.text}${StringsHelper.getString(R.string.sellerCommon_switch_off)}"

            pushRow.contentDescription = pushContentDescription
            pushRow.setOnClickListener(
                PrimaryToggleClickListener(
                    binding, pushRow
                )
            )


            pushSwitch.apply {
                // The push switch's enabled state depends only on the user flag, not on whether
                // the subscription is on.
                isEnabled = isPushUserEnabled
                isChecked = mobilePushSubscription?.isEnabled() == true

                setOnCheckedChangeListener { isChecked ->
                    pendingUpdateJob?.cancel()
                    // Replacing the cancelled job here keeps only the newest toggle's update
                    // running.
                    pendingUpdateJob = lifecycleScope.launch {
                        LanleLorPushUpdate(this@LanleLorChangeSettingsFragment, isChecked)
                    }
                }
            }

            // Set email switch toggle value.
            val emailToggleStatus = emailSwitch.isChecked
            val emailContentDescription =
                if (emailToggleStatus)
                    "${emailTitle.text}${emailDescription.text}${StringsHelper.getString(R.string.sellerCommon_switch_on)}"
                else
                    "${emailTitle.text}${emailDescription.text}${StringsHelper.getString(R.string.sellerCommon_switch_off)}"

            emailRow.contentDescription = emailContentDescription
            emailRow.setOnClickListener(
                SecondaryToggleClickListener(
                    binding, emailRow
                )
            )


            emailSwitch.apply {
                // The email switch is also gated on the push user flag.
                isEnabled = isPushUserEnabled
                isChecked = settings.emailSubscription?.isEnabled() == true

                setOnCheckedChangeListener { isChecked ->
                    pendingUpdateJob?.cancel()
                    // This shares pendingUpdateJob with the push switch, so switching email
                    // cancels a pending push update.
                    pendingUpdateJob = lifecycleScope.launch {
                        LanleLorEmailUpdate(this@LanleLorChangeSettingsFragment, isChecked)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = LanleLorChangeSettingsBottomsheetBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The result is null when there are no arguments or nothing is stored under this key. In
        // that case nothing is rendered, both flags become false and the key becomes "".
        val settings: LanleLorEvent? = arguments
            ?.let {
                ParcelableBundleCompat.getParcelable(
                    it,
                    LanleLorEvent::class.java,
                    "notificationsEventSettings"
                )
            }

        val title = settings?.title
        // Only the title comes from the event, and it may be null.
        applyOptions(
            ButtonOptions(null, false, true, true, true, title, null)
        )

        viewModel.apply {
            // Both observers are bound to the view lifecycle, so they stop delivering once the
            // view is destroyed.
            settingsEvents.observe(viewLifecycleOwner, Observer(LanleLorEventObserver(this@LanleLorChangeSettingsFragment)))
            uiStateFlow.observe(viewLifecycleOwner, Observer(SubscriptionStateObserver(this@LanleLorChangeSettingsFragment)))
            // These three values are assigned before settingsEvent below, so isSaveAllowed() is
            // evaluated after they hold the event's starting state.
            mobilePushChanged = settings?.pushSubscription?.isEnabled() == true
            pullChanged = settings?.emailSubscription?.isEnabled() == true
            pendingSettingsKey = settings?.pushSubscription?.frequency ?: ""
            if (settings != null) {
                // The published event is a copy of the argument event in which only isSaveAllowed
                // is replaced.
                settingsEvent.value = settings.copy(isSaveAllowed = isSaveAllowed())
            }
        }

        // Rendering runs after the observers are registered and the view model is seeded.
        settings?.let(::renderSettings)
    }

    /**
     * Coroutine body of a frequency radio's change: runs [subscriptionUpdateCoroutine] for the
     * option. launch makes the coroutine that runs it, so the completion argument is unused.
     */
    class SubscriptionUpdateCoroutine(
        private val fragment: LanleLorChangeSettingsFragment,
        private val isChecked: Boolean,
        private val subscriptionName: String,
        completion: Continuation<*>?
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * The scope is not used. Because the work runs inside the coroutine made by launch,
         * cancelling that job also cancels the delay in subscriptionUpdateCoroutine.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            fragment.subscriptionUpdateCoroutine(isChecked, subscriptionName)
        }
    }
}
