/*
 * Shows an error state whose title, message and button text come from string resources, and times
 * its own setup with a private performance tracker. The lifecycle callbacks pass phases to the
 * tracker in a fixed chain. Initialize runs from onCreate to onCreateView, viewAppeared from
 * onCreateView to onViewCreated, and renderPage from onViewCreated to onStart. The
 * PerformanceTracking overrides forward to the same tracker, so outside callers and the lifecycle
 * share one timing state. The button records an event, clears the auth session and goes back.
 */
package com.miroro.glass.auth.ui.compromised

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker
import analytics.getPageViewId
import app.module3.ApiRegistry
import app.auth2.AuthComponent
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.ui.shared.GlobalErrorStateFragment
import app.auth.compromised.CompromisedErrorPageLambda
import app.auth.compromised.WasItYouEmailEventLambda
import glass.platform.performance.PerformanceTrackerImpl
import glass.platform.performance.PerformanceTracking
import app.styledtext.StringsHelper

class SetCompromisedErrorFragment :
    GlobalErrorStateFragment("SetCompromisedErrorFragment"),
    PerformanceTracking {
    /**
     * Owned by this fragment alone; every phase start or end, whether from lifecycle callbacks or
     * from the overridden methods, goes to this one instance.
     */
    private val performanceTracker = PerformanceTrackerImpl()

    /**
     * Stays empty until onAttach runs.
     */
    internal var flowType = ""

    override fun finishTracking() {
        performanceTracker.finishTracking()
    }

    override fun startPhases(vararg phases: String) = performanceTracker.startPhases(*phases)

    override fun endPhases(vararg phases: String) = performanceTracker.endPhases(*phases)

    override fun buttonText(): String = StringsHelper.getString(R.string.try_again)

    override fun message(): String = StringsHelper.getString(R.string.set_compromised_error_message)

    override fun title(): String = StringsHelper.getString(R.string.set_compromised_error_title)

    override fun onPrimaryButtonClick() {
        // Records the tryAgain tap first, then clears the auth session, then dispatches a back
        // press through the activity's dispatcher so registered callbacks can handle it before the
        // default back behavior.
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .trackFragmentEvent(this, "tryAgain", WasItYouEmailEventLambda(this))
        ApiRegistry.requireApi(AuthComponent::class.java).also {
            requireActivity().supportFragmentManager
            it.clearSession()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun trackPage(
        pageType: PageEnum,
        flowType: ContextEnum,
        customParams: EventParamsBuilder.() -> Unit
    ) {
        performanceTracker.trackPage(pageType, flowType, customParams)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ApiRegistry.requireApi(AuthComponent::class.java).also {
            // Falls back in order. If the account id is null and the page view id is "p1",
            // flowType becomes "p1"; if both are null, it becomes "".
            flowType = it.getAccountId() ?: this.getPageViewId() ?: ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        performanceTracker.startPhases("initialize")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Ends the phase started in onCreate, which always runs before onCreateView.
        performanceTracker.endPhases("initialize")
        performanceTracker.startPhases("viewAppeared")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Closes the renderPage phase opened in onViewCreated, which precedes onStart.
        performanceTracker.endPhases("renderPage")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Page events are bound only once the view exists, before the timing moves on to
        // renderPage.
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .bindFragmentEvents(this, CompromisedErrorPageLambda(this))

        performanceTracker.endPhases("viewAppeared")
        performanceTracker.startPhases("renderPage")
    }
}
