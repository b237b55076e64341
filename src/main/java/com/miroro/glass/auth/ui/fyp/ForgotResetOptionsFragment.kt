/*
 * Presents two password-reset options, one per radio: the first is labelled using the argument's
 * last four digits and the second with its email. onCreateView builds the view binding by hand.
 * onViewCreated then fills in the labels and accessibility descriptions, attaches click listeners
 * and subscribes to the view model's send-code and navigation events, so binding must be set
 * before those steps read it. setSelectedOption keeps the radios mutually exclusive and bolds the
 * chosen label. Performance-tracking calls are forwarded to a private helper, and the companion
 * builds analytics parameters from the same navigation arguments.
 */
package com.miroro.glass.auth.ui.fyp

import com.miroro.android.seller.R
import kotlin.reflect.KProperty
import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.auth2.AuthComponent
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.ui.shared.WalmartProgressButton
import databinding.AuthFragmentForgotResetOptionsBinding
import forgotpassword.FeedbackClickListener
import forgotpassword.ForgotResetOptionsFragmentArgs
import forgotpassword.FragmentClickListener
import forgotpassword.ForgotResetOptionsActionRef
import forgotpassword.ResetOptionsBackClickListener
import forgotpassword.ResetOptionsBindLambda
import forgotpassword.ResetOptionsContinueClickListener
import forgotpassword.ResetOptionsNavClickListener
import forgotpassword.ForgotResetOptionsStateRef
import glass.platform.performance.PerformanceTracker
import glass.platform.performance.PerformanceTrackerImpl
import glass.platform.performance.PerformanceTracking
import lifecycle.LifecycleProperty
import living.design.widget.Alert
import living.design.widget.Button
import living.design.widget.Radio
import androidx.navigation.NavArgsLazy as ArgsLazy
import app.module3.ApiRegistry
import app.styledtext.StringsHelper
import views.ViewFinder
import auth.password.ForgotResetOptionsViewModel

/**
 * Implements PerformanceTracking by forwarding each of the overrides shown here to
 * performanceHelper.
 */
class ForgotResetOptionsFragment : AuthBaseFragment(), PerformanceTracking {
    private val performanceHelper = PerformanceTrackerImpl()
    val viewModel: ForgotResetOptionsViewModel by viewModels()
    /**
     * Navigation arguments, parsed lazily on first access; reading them while the fragment has no
     * arguments bundle throws IllegalStateException naming the fragment.
     */
    val resetViewModel: ForgotResetOptionsFragmentArgs by ArgsLazy(ForgotResetOptionsFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Backed by LifecycleProperty keyed to viewLifecycleOwner's lifecycle; it is assigned in
     * onCreateView, and onViewCreated relies on that having already run.
     */
    @get:JvmName("getBinding") internal var binding: AuthFragmentForgotResetOptionsBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
    @JvmField internal val performanceTracker = PerformanceTracker.ConcurrentPerformanceTracker(false)

    override fun finishTracking() {
        performanceHelper.finishTracking()
    }

    /**
     * Spreads the vararg back out so the helper receives the same phase names in the same order.
     */
    override fun startPhases(vararg phases: String) = performanceHelper.startPhases(*phases)

    override fun endPhases(vararg phases: String) = performanceHelper.endPhases(*phases)

    /**
     * Passing true checks the first radio and unchecks the second; false does the reverse. The
     * first option's action link and note use visibility 0 (VISIBLE) only when true is passed, and
     * otherwise 8 (GONE), so they take no layout space.
     */
    fun setSelectedOption(isEmailSelected: Boolean) {
        binding.firstOptionRadio.setChecked(isEmailSelected)
        binding.secondOptionRadio.setChecked(!isEmailSelected)
        val selectedBinding = binding
        // For isEmailSelected = false, textView is secondOptionLabel and textView2 is
        // firstOptionLabel; the two always refer to different labels.
        val textView = if (isEmailSelected) selectedBinding.firstOptionLabel else selectedBinding.secondOptionLabel
        val otherBinding = binding
        val textView2 = if (!isEmailSelected) otherBinding.firstOptionLabel else otherBinding.secondOptionLabel
        // Style 1 is Typeface.BOLD, applied on top of the label's current typeface.
        textView.setTypeface(textView.typeface, 1)
        // The other label's current typeface may itself be bold, so a normal-style (0) copy is
        // created first; passing style 0 alone would leave an already bold typeface bold.
        textView2.setTypeface(Typeface.create(textView2.typeface, 0), 0)
        var i = 0
        if (!isEmailSelected) {
            i = 8
        }
        binding.firstOptionActionLink.visibility = i
        binding.firstOptionNote.visibility = i
    }

    override fun getPage(): PageEnum {
        return PageEnum.forgotYourPassword
    }

    override fun trackPage(pageEnum: PageEnum, contextEnum: ContextEnum, configure: (EventParamsBuilder) -> Unit) {
        performanceHelper.trackPage(pageEnum, contextEnum, configure)
    }

    override fun getAlert(): Alert {
        return binding.alert
    }

    /**
     * Only the continue button is handed to the base class as a field view.
     */
    override fun getFieldViews(): List<View> {
        return listOf(binding.continueButton)
    }

    // Looks up every required child view; a missing one fails with its resource name.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false; the fragment framework attaches the returned root view
        // itself.
        val inflate = inflater.inflate(R.layout.auth_fragment_forgot_reset_options, container, false)
        // i is set to each ID just before its lookup, so when a lookup fails it still holds the ID
        // that was missing.
        var i = R.id.continue_button_2
        val continueButton = ViewFinder.findChildViewById(R.id.continue_button_2, inflate) as WalmartProgressButton?
        if (continueButton != null) {
            i = R.id.subtitle_text
            // subtitle_text and the four numeric IDs checked further in are tested only for
            // presence; none of them is passed to the binding.
            if (ViewFinder.findChildViewById(R.id.subtitle_text, inflate) as TextView? != null) {
                i = R.id.nav_button
                val navButton = ViewFinder.findChildViewById(R.id.nav_button, inflate) as Button?
                if (navButton != null) {
                    i = R.id.email_text_2
                    val emailText = ViewFinder.findChildViewById(R.id.email_text_2, inflate) as TextView?
                    if (emailText != null) {
                        i = R.id.back_button
                        val backButton = ViewFinder.findChildViewById(R.id.back_button, inflate) as Button?
                        if (backButton != null) {
                            i = 2131362047
                            if (ViewFinder.findChildViewById(2131362047, inflate) as TextView? != null) {
                                i = 2131362048
                                if (ViewFinder.findChildViewById(2131362048, inflate) as TextView? != null) {
                                    i = R.id.second_option_label
                                    val secondOptionLabel = ViewFinder.findChildViewById(R.id.second_option_label, inflate) as TextView?
                                    if (secondOptionLabel != null) {
                                        i = R.id.second_option_radio
                                        val secondOptionRadio = ViewFinder.findChildViewById(R.id.second_option_radio, inflate) as Radio?
                                        if (secondOptionRadio != null) {
                                            i = 2131362057
                                            if (ViewFinder.findChildViewById(2131362057, inflate) as TextView? != null) {
                                                i = R.id.alert
                                                val alert = ViewFinder.findChildViewById(R.id.alert, inflate) as Alert?
                                                if (alert != null) {
                                                    i = R.id.first_option_label
                                                    val firstOptionLabel = ViewFinder.findChildViewById(R.id.first_option_label, inflate) as TextView?
                                                    if (firstOptionLabel != null) {
                                                        i = R.id.first_option_action_link
                                                        val firstOptionActionLink = ViewFinder.findChildViewById(R.id.first_option_action_link, inflate) as TextView?
                                                        if (firstOptionActionLink != null) {
                                                            i = R.id.first_option_radio
                                                            val firstOptionRadio = ViewFinder.findChildViewById(R.id.first_option_radio, inflate) as Radio?
                                                            if (firstOptionRadio != null) {
                                                                i = 2131362187
                                                                if (ViewFinder.findChildViewById(2131362187, inflate) as TextView? != null) {
                                                                    i = R.id.first_option_note
                                                                    val firstOptionNote = ViewFinder.findChildViewById(R.id.first_option_note, inflate) as TextView?
                                                                    if (firstOptionNote != null) {
                                                                        // The root must be a NestedScrollView, or the cast
                                                                        // throws ClassCastException; the binding receives
                                                                        // the eleven found views in this constructor order.
                                                                        val authFragmentForgotResetOptionsBinding = AuthFragmentForgotResetOptionsBinding(
                                                                            inflate as NestedScrollView,
                                                                            continueButton, navButton, emailText, backButton, secondOptionLabel,
                                                                            secondOptionRadio, alert, firstOptionLabel, firstOptionActionLink, firstOptionRadio,
                                                                            firstOptionNote
                                                                        )
                                                                        // Stored in the lifecycle-bound property before
                                                                        // returning, so that onViewCreated can read binding.
                                                                        binding = authFragmentForgotResetOptionsBinding
                                                                        return binding.root
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed nested check falls through to here; for example, if back_button is absent, i
        // is R.id.back_button and its resource name ends the message.
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(i)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tells the AuthComponent obtained from ApiRegistry that this screen was shown, before any
        // view setup runs.
        ApiRegistry.requireApi(AuthComponent::class.java).onResetOptionsShown()
        // The email argument fills both the email text and the second option's label.
        binding.emailText.text = resetViewModel.email
        binding.secondOptionLabel.text = resetViewModel.email
        // Substitutes lastFourDigits into the named placeholder; the resulting text labels the
        // first option and is reused below in the first radio's content description.
        val formatted = StringsHelper.getFormatted(R.string.auth_phone_collector_enter_code_fragment_localized_format, "lastFourDigits" to resetViewModel.lastFourDigits)
        binding.firstOptionLabel.text = formatted
        val firstOptionLabel = binding.firstOptionLabel
        // Only the first label's typeface is set here; neither radio's checked state is changed by
        // this method.
        firstOptionLabel.setTypeface(firstOptionLabel.typeface, 1)
        binding.backButton.setOnClickListener(ResetOptionsBackClickListener(this))
        binding.continueButton.setOnClickListener(ResetOptionsContinueClickListener(this))
        binding.navButton.setOnClickListener(ResetOptionsNavClickListener(this))
        // The action link text combines a format string with the enter-manually option string,
        // through the base class's setActionLinkText.
        setActionLinkText(binding.firstOptionActionLink, R.string.forgot_reset_options_fragment_action_link_text, StringsHelper.getString(R.string.auth_base_fragment_enter_manually_option))
        // The two radios get different listener classes, each built with this fragment and 0.
        binding.firstOptionRadio.setOnClickListener(FragmentClickListener(this, 0))
        binding.secondOptionRadio.setOnClickListener(FeedbackClickListener(this, 0))
        // Content descriptions give screen readers the full option text, using the formatted phone
        // label for the first radio and the email for the second.
        val formatted2 = StringsHelper.getFormatted(R.string.risk_based_melle_ro_send_code_fragment_content_description, "optionOne" to formatted)
        binding.firstOptionRadio.contentDescription = formatted2
        val formatted3 = StringsHelper.getFormatted(R.string.risk_based_melle_ro_send_code_fragment_send_to_email_option_description, "optionTwo" to resetViewModel.email)
        binding.secondOptionRadio.contentDescription = formatted3
        // Observers are bound to viewLifecycleOwner, so they stop with the view and are registered
        // again for each new view. The reference object names onSendResetCode, which takes an
        // AsyncOperation per its signature string.
        viewModel.sendResetCodeEvent.observe(
            viewLifecycleOwner,
            Observer(
                ForgotResetOptionsStateRef(
                    1, this, ForgotResetOptionsFragment::class.java, "onSendResetCode",
                    "onSendResetCode(Lglass/platform/AsyncOperation;)V", 0
                )::invoke
            )
        )
        // Navigation events go to navigate, which takes NavDirections according to the signature
        // string given here.
        viewModel.navigationEvent.observe(
            viewLifecycleOwner,
            Observer(
                ForgotResetOptionsActionRef(
                    1, this, ForgotResetOptionsFragment::class.java, "navigate",
                    "navigate\$feature_auth_release(Landroidx/navigation/NavDirections;)V", 0
                )::invoke
            )
        )
        observeFlow()
        // Binds this fragment's page-tracking events through the platform PageTracker, passing a
        // lambda object that holds this fragment.
        ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this, ResetOptionsBindLambda(this))
    }

    companion object {
        /** The fragment's view binding property, as the Java listeners read it. */
        @JvmField
        val bindingProperties: Array<KProperty<Any>> = arrayOf(ForgotResetOptionsFragment::binding)

        // Analytics parameters describing this step of the forgot-password flow.
        @JvmStatic
        fun buildAnalyticsParams(fragment: ForgotResetOptionsFragment): Array<Pair<String, Any?>> {
            // flowType comes from AuthBaseFragment's shared value rather than the arguments, while
            // flowSubType is always fyp.
            val flowType = "flowType" to AuthBaseFragment.flowType
            val flowSubType = "flowSubType" to "fyp"
            val signInOption = fragment.resetViewModel.signInOption
            // A null signInOption is replaced, so no pair ever carries null, and the array always
            // holds exactly three pairs.
            return arrayOf(flowType, flowSubType, "signInOption" to (signInOption ?: ""))
        }
    }
}
