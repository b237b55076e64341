/*
 * Shows the forgot-password screen: it inflates the view binding, prefills the email from the
 * navigation arguments, gives the submit, switch and nav buttons listener objects that receive
 * this fragment, and passes reset and code-sending results from the shared view model to state
 * handlers. An auth error renders the alert with null and records a "resetPasswordError" flow
 * event. Page timing goes to a PerformanceTrackerImpl. Its phases are opened and closed across the
 * lifecycle callbacks, so each phase spans two consecutive callbacks.
 */
package com.miroro.glass.auth.ui.fyp

import androidx.navigation.fragment.navArgs
import kotlin.reflect.KProperty
import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import app.auth2.AuthComponent
import databinding.AuthFragmentForgotPasswordBinding
import app.styledtext.StringsHelper
import app.ui2.SwitchClickListener
import auth.stepup.StepUpLayoutState
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.domain.rest.AuthError
import com.miroro.glass.auth.ui.AuthBaseFragment
import diagnostics2.DiagnosticLevel
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource
import forgotpassword.ForgotPasswordClickListener
import forgotpassword.ForgotPasswordCodeStateHandler
import forgotpassword.ForgotPasswordSendCodeStateHandler
import forgotpassword.ForgotPasswordFragmentArgs
import forgotpassword.ForgotPasswordNavClickListener
import forgotpassword.ForgotPasswordViewSetup
import glass.platform.performance.PerformanceTracker
import glass.platform.performance.PerformanceTracking
import glass.platform.performance.PerformanceTrackerImpl
import lifecycle.LifecycleProperty
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import living.design.widget.Alert

/**
 * Screen to ask the user for email address to reset their password
 *
 */
class ForgotPasswordFragment : AuthBaseFragment(), PerformanceTracking {

    companion object {

        /** The fragment's delegated properties (its view binding), as its Java click listeners read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(ForgotPasswordFragment::binding)

        /**
         * Returns three pairs: the base flowType, the fixed sub-type "fyp", and the sign-in option
         * from the navigation arguments. A null option becomes an empty string, so the last pair
         * is ("signInOption", "").
         */
        fun buildAnalyticsParams(fragment: ForgotPasswordFragment):
                Array<Pair<String, Any>> {

            return arrayOf(
                Pair("flowType", AuthBaseFragment.flowType),
                Pair("flowSubType", "fyp"),
                Pair(
                    "signInOption",
                    fragment.viewModel.signInOption ?: ""
                )
            )
        }
    }

    /**
     * Every PerformanceTracking override below forwards to this object. It exists from
     * construction, so a phase can start in onCreate before any view exists.
     */
    val performanceTracker: PerformanceTrackerImpl = PerformanceTrackerImpl()

    /**
     * Although named viewModel, this holds the navigation arguments, resolved by navArgs on first
     * access. The email and sign-in option are read from it.
     */
    private val viewModel: ForgotPasswordFragmentArgs by
        navArgs()

    /** The navigation arguments, for the screen's Java listeners (getViewModel() is the shared view model). */
    val args: ForgotPasswordFragmentArgs
        get() = viewModel

    /**
     * Tied to the view lifecycle, so it may be read only after the assignment in onCreateView and
     * while that view exists. getAlert and getFieldViews depend on that window.
     */
    internal var binding: AuthFragmentForgotPasswordBinding
            by LifecycleProperty { viewLifecycleOwner.lifecycle }

    /**
     * Gets an explicit getter name for Java callers. It is a separate tracker from
     * performanceTracker.
     */
    @get:JvmName("getConcurrentPerformanceTracker")
    internal val concurrentPerformanceTracker = PerformanceTracker.ConcurrentPerformanceTracker(false)

    override fun finishTracking() {
        performanceTracker.finishTracking()
    }

    override fun startPhases(vararg phases: String) = performanceTracker.startPhases(*phases)

    override fun endPhases(vararg phases: String) = performanceTracker.endPhases(*phases)

    override fun trackPage(page: PageEnum, context: ContextEnum, params: (EventParamsBuilder) -> Unit) {
        performanceTracker.trackPage(page, context, params)
    }

    override fun getAlert(): Alert {
        return binding.alert
    }

    /**
     * Only the submit button is handed to the base fragment as a field view.
     */
    override fun getFieldViews(): List<View> {
        return listOf(binding.submitButton)
    }

    override fun getPage(): PageEnum {
        return PageEnum.forgotYourPassword
    }

    override fun onAuthError(error: AuthError) {
        renderAlert(null)
        trackFlowEvent(
            this,
            null,
            "resetPasswordError"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Phase trace: "initialize" opens here and closes in onCreateView, which opens
        // "viewAppeared". onViewCreated closes that phase and opens "renderPage", which onStart
        // closes.
        performanceTracker.startPhases("initialize")

        // Set the title
        ApiRegistry.requireApi(
            StepUpLayoutState::class.java
        ).getMinLength()?.let {
            // Runs only when getMinLength returns non-null; otherwise no title is set here.
            setTitle(StringsHelper.getString(
                it
            ))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before onViewCreated, which reads binding. Passing false leaves attaching the
        // returned root to the fragment machinery.
        binding = AuthFragmentForgotPasswordBinding.inflate(inflater, container, false)
        performanceTracker.endPhases("initialize")
        performanceTracker.startPhases("viewAppeared")
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Closes the "renderPage" phase opened at the end of onViewCreated, which runs earlier.
        performanceTracker.endPhases("renderPage")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ApiRegistry.requireApi(AuthComponent::class).getForgotPasswordViewModel()

        // Set the email
        binding.emailText.setText(viewModel.email)

        // Each listener gets this fragment and works through its binding and arguments.
        binding.submitButton.setOnClickListener(
            ForgotPasswordClickListener(
                this@ForgotPasswordFragment
            )
        )

        binding.switchButton.setOnClickListener(
            SwitchClickListener(this@ForgotPasswordFragment, 1)
        )

        binding.navButton.setOnClickListener(
            ForgotPasswordNavClickListener(
                this@ForgotPasswordFragment
            )
        )

        // Listeners for all state changes
        getViewModel().resetResultFlow.observe(viewLifecycleOwner, ForgotPasswordCodeStateHandler(this)::invoke)
        // otpResultFlowLazy is resolved here. Both observers are bound to viewLifecycleOwner, so
        // they stop receiving results once the view is destroyed.
        getViewModel().otpResultFlowLazy.value.observe(viewLifecycleOwner, ForgotPasswordSendCodeStateHandler(this)::invoke)

        // Bind page event tracking
        ApiRegistry.getPlatformApi(
            PageTracker::class.java
        ).bindFragmentEvents(this, ForgotPasswordViewSetup(this))
        observeFlow()
        ApiRegistry.getPlatformApi(
            LogSink::class.java
        ).logEvent(
            "ForgotPasswordEvent",
            DiagnosticMetaData(
                EventSource.IDENTITY,
                DiagnosticLevel.DEBUG
            ),
            "Forgot Password Event Started"
        )
        // Closing "viewAppeared" after all the wiring makes that phase include listener, observer
        // and tracking setup.
        performanceTracker.endPhases("viewAppeared")
        performanceTracker.startPhases("renderPage")
    }
}
