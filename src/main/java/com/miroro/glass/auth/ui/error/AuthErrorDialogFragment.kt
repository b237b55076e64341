/*
 * Shows an auth error as a global error state inside a bottom sheet. Its texts and flags come from
 * an AuthErrorDialogContents and its analytics names from an AuthErrorDialogAnalytics, both read
 * from the fragment arguments with default instances as fallback. Each button dismisses the sheet,
 * tracks an event under the configured name, then runs the optional callback set by the caller.
 * Lifecycle overrides run a performance tracker through phases in order: initialize from onCreate
 * to onCreateView, viewAppeared from there to onViewCreated, and renderPage from there to onStart.
 */
package com.miroro.glass.auth.ui.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker
import app.bottomsheet.BottomSheetUtils
import app.module3.ApiRegistry
import auth.error.dialog.ErrorAnalyticsTracker
import auth.error.dialog.ErrorPairsRefreshSubmitter
import auth.error.dialog.ErrorPairsRetrySubmitter
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.ui.shared.GlobalErrorStateFragment
import com.miroro.glass.ui.shared.GlobalErrorStateView
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.performance.PerformanceTracking
import glass.platform.performance.PerformanceTrackerImpl
import viewutil.ParcelableBundleCompat

internal class AuthErrorDialogFragment : GlobalErrorStateFragment("AuthErrorDialogFragment"), PerformanceTracking {
    override fun buttonText(): String = contents.ctaTitle
    override fun message(): String = contents.errorMessage
    override fun title(): String = contents.errorTitle
    override fun type(): GlobalErrorStateView.ErrorType = contents.errorType

    override fun secondaryButtonText(): String {
        return contents.secondaryCtaTitle.orEmpty()
    }

    override fun isSecondaryButtonEnabled(): Boolean {
        // An empty secondary title counts as absent, so secondaryButtonText never returns an
        // empty label for a shown button.
        return contents.secondaryCtaTitle.isNullOrEmpty().not()
    }

    override fun onPrimaryButtonClick() {
        // Dismissal is requested before tracking and the callback, so the callback runs after the
        // sheet has been asked to close.
        BottomSheetUtils.dismissBottomSheet(this)
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .trackFragmentEvent(
                this,
                analytics.primaryCtaAnalyticsName,
                ErrorPairsRetrySubmitter(this)
            )
        // When no callback was set, the click only dismisses the sheet and tracks the event.
        primaryCtaCallback?.invoke()
    }

    override fun onSecondaryButtonClick() {
        BottomSheetUtils.dismissBottomSheet(this)
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .trackFragmentEvent(
                this,
                analytics.secondaryCtaAnalyticsName,
                ErrorPairsRefreshSubmitter(this)
            )
        secondaryCtaCallback?.invoke()
    }

    /**
     * These are plain fields, not kept in the arguments. A fragment recreated by the system
     * therefore starts with both callbacks null, and they must be set again.
     */
    var primaryCtaCallback: (() -> Unit)? = null
    var secondaryCtaCallback: (() -> Unit)? = null

    private val performanceTracker = PerformanceTrackerImpl()
    /**
     * Resolved once, on first access, so later changes to the arguments are not seen. A null
     * result, such as when there are no arguments, gives the default contents.
     */
    private val contents by lazy {
        arguments
            ?.let { ParcelableBundleCompat.getParcelable(it, AuthErrorDialogContents::class.java, "authErrorContent") }
            ?: AuthErrorDialogContents()
    }

    // Read from the arguments on every access
    internal val analytics: AuthErrorDialogAnalytics
        get() = arguments
            ?.let { ParcelableBundleCompat.getParcelable(it, AuthErrorDialogAnalytics::class.java, "authErrorAnalytics") }
            ?: AuthErrorDialogAnalytics()

    override fun finishTracking() {
        performanceTracker.finishTracking()
    }

    override fun startPhases(vararg phases: String) = performanceTracker.startPhases(*phases)

    override fun endPhases(vararg phases: String) = performanceTracker.endPhases(*phases)

    override fun trackPage(
        pageEnum: PageEnum,
        contextEnum: ContextEnum,
        block: EventParamsBuilder.() -> Unit
    ) {
        performanceTracker.trackPage(pageEnum, contextEnum, block)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finds the enclosing bottom sheet fragment and turns off dragging. If there is no such
        // fragment or it has no behavior, the sheet is left unchanged.
        val bottomSheetBehavior = BottomSheetUtils
            .findBottomSheetFragment(this)
            ?.let(BaseBottomSheetDialogFragment2::getBottomSheetBehavior)
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.isDraggable = false
        }
        // Starts the first phase, which onCreateView ends.
        performanceTracker.startPhases("initialize")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = performanceTracker.run {
        endPhases("initialize")
        startPhases("viewAppeared")
        // The parent class builds the view, and run returns that view as the result of
        // onCreateView.
        super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        performanceTracker.run {
            // Closes the last phase, which onViewCreated started.
            endPhases("renderPage")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds page events to this fragment through ErrorAnalyticsTracker once the view exists.
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .bindFragmentEvents(this, ErrorAnalyticsTracker(this))
        performanceTracker.run {
            endPhases("viewAppeared")
            startPhases("renderPage")
        }
    }
}
