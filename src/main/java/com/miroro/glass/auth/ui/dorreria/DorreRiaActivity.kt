/*
 * Hosts the full-screen identity verification flow. The navigation args supply a CohortContext,
 * whose launch state decides the sheet height, the nav graph start point and which toolbar
 * controls may appear. onCreate fills the base config before super.onCreate and reports the
 * Started state to DorreRiaApi. It then sets the toolbar from the launch-state flags and binds
 * ToolbarViewModel LiveData to the same setters. Each toolbar setter shows its view only when both
 * its argument and the matching launch-state flag are true, so the view model can hide controls
 * but never reveal ones the launch state forbids.
 */
package com.miroro.glass.auth.ui.dorreria

import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgs
import app.module3.ApiRegistry
import com.miroro.glass.auth.R
import com.miroro.glass.auth.ui.AuthBaseActivity
import com.miroro.glass.auth.ui.AuthNavHostArgs
import com.miroro.glass.auth.ui.AuthNavHostFragment
import com.miroro.glass.auth.ui.dorreria.data.CohortContext
import com.miroro.glass.auth.ui.dorreria.data.VerificationFlowLaunchState
import glass.platform.auth2.api.IapVerificationState
import app.styledtext.StringsHelper
import viewutil.ContextExtensions
import toolbar.ToolbarOverlayProvider as ToolbarContainerConfig
import toolbar.ToolbarViewModel
import toolbar.updateBackButtonTint
import toolbar.updateCloseButtonTint
import toolbar.updateLogoImage
import toolbar.updateTitle
import toolbar.updateToolBarBackground
import app.dorreria.ui.DorreRiaApi
import app.dorreria.ui.BackPressAction
import app.dorreria.ui.CloseAction
import app.dorreria.ui.DefaultStateFactory
import app.dorreria.ui.DorreRiaActivityArgs
import verification.ViewClickAction
import java.io.Serializable

/**
 * Full-screen host for the identity verification flow. The toolbar buttons, title and logo
 * are configured from the launch state and kept in sync with the toolbar view model.
 */
class DorreRiaActivity : AuthBaseActivity("DorreRiaActivity") {

    /**
     * Read lazily from the launch intent's extras; every lazy property below depends on it.
     */
    private val args by navArgs<DorreRiaActivityArgs>()

    val cohortContext: CohortContext by lazy { args.cohortContext }

    /**
     * Packs the cohort context under the key "cohortContext", choosing putParcelable or
     * putSerializable by the runtime type check on CohortContext; a class that is neither makes
     * first access throw UnsupportedOperationException.
     */
    val argsBundle: Bundle by lazy {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CohortContext::class.java)) {
            result.putParcelable("cohortContext", args.cohortContext)
        } else {
            if (!Serializable::class.java.isAssignableFrom(CohortContext::class.java)) {
                throw UnsupportedOperationException(
                    CohortContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putSerializable("cohortContext", args.cohortContext as Serializable)
        }
        result
    }

    /**
     * Same packing rule and key as argsBundle, but into a fresh SavedStateHandle.
     */
    val argsSavedStateHandle: SavedStateHandle by lazy {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CohortContext::class.java)) {
            result.set("cohortContext", args.cohortContext)
        } else {
            if (!Serializable::class.java.isAssignableFrom(CohortContext::class.java)) {
                throw UnsupportedOperationException(
                    CohortContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.set("cohortContext", args.cohortContext as Serializable)
        }
        result
    }

    private val viewModel: ToolbarViewModel by viewModels()

    /**
     * Unchecked cast: any other VerificationFlowLaunchState makes first access throw
     * ClassCastException, and onCreate reads this first thing while filling config.
     */
    val verificationFlowState: VerificationFlowLaunchState.FullScreenActivity by lazy {
        cohortContext.verificationFlowLaunchState as VerificationFlowLaunchState.FullScreenActivity
    }

    companion object {
        const val DEFAULT_INT = 0
        /**
         * Looks up DorreRiaApi from ApiRegistry on each call and forwards the given kind wrapped
         * in a UserAction.
         */
        fun logVerificationAction(verificationAction: IapVerificationState.UserAction.Kind){
            val iapVerificationStateUi = ApiRegistry.requireApi(DorreRiaApi::class.java)
            val iapVerificationEvent = IapVerificationState.UserAction(verificationAction)
            iapVerificationStateUi.updateVerificationState(iapVerificationEvent)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        config.apply {
            isFullHeight = verificationFlowState.shouldShowFullScreen
            // Stored as a lambda, so the start destination and its arguments are read from
            // cohortContext only when the factory is invoked; statusTextRes is passed as the start
            // destination of dorre_ria_activity_graph.
            fragmentFactory = {
                val startDestination = this@DorreRiaActivity.cohortContext.statusTextRes
                val startArgs = this@DorreRiaActivity.cohortContext.toBundle()
                AuthNavHostFragment().apply {
                    arguments = bundleOf(
                        "authNavHostArgs" to AuthNavHostArgs(
                            R.navigation.dorre_ria_activity_graph,
                            startDestination,
                            startArgs
                        )
                    )
                }
            }
            config = ToolbarContainerConfig()
        }

        super.onCreate(savedInstanceState)

        // Sent after super.onCreate, so Started is reported on every onCreate, including when a
        // configuration change recreates the activity.
        val iapVerificationStateUi = ApiRegistry.requireApi(DorreRiaApi::class.java)
        val iapVerificationEvent = IapVerificationState.Started
        iapVerificationStateUi.updateVerificationState(iapVerificationEvent)


        // Clearing the state list animator stops the app bar from animating its elevation.
        containerBinding.appBar.stateListAnimator = null
        supportActionBar?.hide()

        // The callback turns itself off while it runs and back on afterwards, so it stays
        // registered; it logs the "back" page event, reports BACK_PRESS, then finishes.
        onBackPressedDispatcher.addCallback(
            owner = this,
            enabled = true,
            onBackPressed = {
                isEnabled = false
                logAnalyticsEvent("back")
                logVerificationAction(IapVerificationState.UserAction.Kind.BACK_PRESS)
                finish()
                isEnabled = true
            }
        )

        // In this first pass each setter ANDs a flag with itself, so each view simply matches its
        // flag. Order matters when both the title and logo flags are true: setToolbarTitle(true)
        // shows the title and hides the logo, then setToolBarLogo(true) shows the logo and hides
        // the title, so the logo wins.
        with(verificationFlowState) {
            setNavBackButton(shouldShowNavBackButton)
            setToolbarTitle(shouldShowTitle)
            setToolBarLogo(shouldShowToolbarLogo)
            setCloseButton(shouldShowClose)
        }

        // The same BackPressAction instance fills both up-click fields, and the same CloseAction
        // fills both close fields.
        with(viewModel) {
            val backPressAction = BackPressAction(this@DorreRiaActivity)
            upClickAction = backPressAction
            onUpClick = backPressAction
            val closeAction = CloseAction(this@DorreRiaActivity)
            closeClickAction = closeAction
            onCloseClick = closeAction
        }

        ContextExtensions.getThemeColor(this, R.attr.dorreRiaActivityColor)
        ContextExtensions.getThemeColor(this, R.attr.dorreRiaActivityColor2)
        StringsHelper.getString(R.string.dorre_ria_activity_text)

        // Observers are bound to this activity's lifecycle, so values arrive only while it is
        // started and stop after destroy. Four of them feed the visibility setters, which still
        // AND each value with its launch-state flag.
        viewModel.run {
            subtitleState.observe(this@DorreRiaActivity, Observer(this@DorreRiaActivity::updateToolBarBackground))
            menuState.observe(this@DorreRiaActivity, Observer(this@DorreRiaActivity::setNavBackButton))
            searchState.observe(this@DorreRiaActivity, Observer(this@DorreRiaActivity::updateBackButtonTint))
            visibilityState.observe(
                this@DorreRiaActivity,
                Observer(this@DorreRiaActivity::setToolbarTitle)
            )
            logoState.observe(this@DorreRiaActivity, Observer(this@DorreRiaActivity::updateTitle))
            cartState.observe(this@DorreRiaActivity, Observer(this@DorreRiaActivity::setToolBarLogo))
            titleState.observe(this@DorreRiaActivity, Observer(this@DorreRiaActivity::updateLogoImage))
            styleState.observe(
                this@DorreRiaActivity,
                Observer(this@DorreRiaActivity::setCloseButton)
            )
            badgeState.observe(this@DorreRiaActivity, Observer(this@DorreRiaActivity::updateCloseButtonTint))
        }
    }

    // The toolbar logo and the toolbar title are never shown together.
    internal fun setToolBarLogo(visible: Boolean) {
        // The hiding call into setToolbarTitle always passes false, and that branch never calls
        // back here, so the two methods cannot loop. requireViewById throws if the layout lacks
        // the id.
        if(visible && verificationFlowState.shouldShowToolbarLogo){
            requireViewById<ImageView>(R.id.verification_toolbar_logo).apply {
                this.visibility = View.VISIBLE
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
            setToolbarTitle(false)
        } else {
            requireViewById<ImageView>(R.id.verification_toolbar_logo).apply {
                this.visibility = View.GONE
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        }
    }

    internal fun setToolbarTitle(visible: Boolean) {
        // Mirror of setToolBarLogo. For example, visible true with shouldShowTitle false takes the
        // else branch and only hides the title, leaving the logo as it was.
        if(visible && verificationFlowState.shouldShowTitle){
            requireViewById<TextView>(R.id.verification_toolbar_text).apply {
                this.visibility = View.VISIBLE
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
            setToolBarLogo(false)
        } else {
            requireViewById<TextView>(R.id.verification_toolbar_text).apply {
                this.visibility = View.GONE
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        }

    }

    /**
     * Builds the params from three fixed pairs followed by the cohort's additional attributes;
     * plus returns a new list, so the fixed pairs always come first.
     */
    fun logAnalyticsEvent(event:String){
        ApiRegistry.requirePlatformApi(PageTracker::class.java).trackActivityEvent(
                this,
                event,
                AnalyticsEventLambda(mutableListOf(
                    "pageName" to "inHouseVerificationDiscMbr",
                    "flowType" to cohortContext.sourceAnalytics.referrer,
                    "flowSubType" to cohortContext.verificationInfo.cohortType.value).plus(cohortContext.sourceAnalytics.additionalAttributes)
                )
            )
    }

    /**
     * Function object handed to trackActivityEvent. It casts its argument to EventParamsBuilder,
     * so null or any other type throws, and it spreads the stored pairs into addPairs as varargs.
     */
    private class AnalyticsEventLambda(
        private val params: List<Pair<String, Any?>>
    ) : (Any?) -> Unit {
        override fun invoke(builder: Any?) {
            return (builder as EventParamsBuilder).addPairs(*params.toTypedArray())
        }

    }

    /**
     * Each time the button is shown, a new DefaultStateFactory listener replaces the old one.
     * Hiding leaves the last listener attached, but the view is GONE, so it gets no taps.
     */
    internal fun setNavBackButton(visibility: Boolean){
        if(visibility && verificationFlowState.shouldShowNavBackButton){
            requireViewById<ImageButton>(R.id.back_button).apply {
                this.visibility = View.VISIBLE
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
            requireViewById<ImageButton>(R.id.back_button).setOnClickListener(
                DefaultStateFactory(this)
            )
        } else {
            requireViewById<ImageButton>(R.id.back_button).apply {
                this.visibility = View.GONE
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        }
    }

    /**
     * Same pattern as setNavBackButton, here for secondary_button with a ViewClickAction listener;
     * the button shows only when visibility and shouldShowClose are both true.
     */
    internal fun setCloseButton(visibility: Boolean){
        if(visibility && verificationFlowState.shouldShowClose){
            requireViewById<ImageButton>(R.id.secondary_button).apply{
                this.visibility = View.VISIBLE
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
            requireViewById<ImageButton>(R.id.secondary_button).setOnClickListener(
                ViewClickAction(this)
            )
        } else {
            requireViewById<ImageButton>(R.id.secondary_button).apply{
                this.visibility = View.GONE
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        }
    }
}
