/*
 * Presents a verification flow as a bottom sheet that hosts its own navigation graph, built from
 * the CohortContext in the navigation arguments. onCreate reports the Started state, passes the
 * graph, status text, close flag and sheet height to setConfig, installs a back-press interceptor
 * and wires ToolbarViewModel state to the back button, title and close button. The launch state's
 * back and close visibility is applied again in onViewCreated and after every destination change.
 * Pressing back logs an analytics event through trackBackAction and reports a BACK_PRESS user
 * action.
 */
package com.miroro.glass.auth.ui.dorreria

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.navArgs
import app.dorreria.ui.ArgsBuilderAction
import app.dorreria.ui.BottomSheetSwitchBinder
import app.dorreria.ui.BottomSheetTextBinder
import app.dorreria.ui.BottomSheetToggleBinder
import app.dorreria.ui.DismissListener
import app.dorreria.ui.DorreRiaApi
import glass.platform.auth2.api.IapVerificationState
import app.dorreria.ui.DorreRiaBottomSheetFragmentArgs
import app.dorreria.ui.NavigationAction
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import toolbar.ToolbarViewModel
import com.miroro.glass.auth.ui.AuthBaseBottomSheetFragment
import com.miroro.glass.auth.ui.dorreria.data.CohortContext
import com.miroro.glass.auth.ui.dorreria.data.VerificationFlowLaunchState
import glass.platform.android.components.container.BottomSheetConfig
import java.io.Serializable

internal class DorreRiaBottomSheetFragment() :
    AuthBaseBottomSheetFragment("DorreRiaBottomSheetFragment") {

    private val navArgs: DorreRiaBottomSheetFragmentArgs by navArgs()
    /**
     * Read lazily from the navigation arguments on first use; launchState, trackBackAction and the
     * sheet config in onCreate all go through this one value.
     */
    private val cohortContext by lazy { navArgs.cohortContext }
    private val argsBundle by lazy {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CohortContext::class.java)) {
            bundle.putParcelable("cohortContext", navArgs.cohortContext as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(CohortContext::class.java)) {
                throw UnsupportedOperationException(
                    CohortContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("cohortContext", navArgs.cohortContext as Serializable)
        }
        bundle
    }
    private val argsSavedStateHandle by lazy {
        val handle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CohortContext::class.java)) {
            handle.set("cohortContext", navArgs.cohortContext as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(CohortContext::class.java)) {
                throw UnsupportedOperationException(
                    CohortContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            handle.set("cohortContext", navArgs.cohortContext as Serializable)
        }
        handle
    }
    private val viewModel: ToolbarViewModel by viewModels { defaultViewModelProviderFactory }
    /**
     * Requires the cohort's launch state to be the BottomSheetDialog variant; any other variant
     * makes the first access throw ClassCastException, and that first access happens in onCreate
     * while building the sheet config.
     */
    internal val launchState by lazy {
        cohortContext.verificationFlowLaunchState as VerificationFlowLaunchState.BottomSheetDialog
    }

    /**
     * Builds the event attributes as the three fixed pairs followed by the source's additional
     * attributes, which are appended without removing duplicate keys; with two extra attributes
     * the list holds five pairs in that order.
     */
    internal fun trackBackAction(action: String) {
        val data = arrayOf<Pair<String, Any?>>(
            "pageName" to "inHouseVerificationDiscMbr",
            "flowType" to cohortContext.sourceAnalytics.referrer,
            "flowSubType" to cohortContext.verificationInfo.cohortType.value
        ).toMutableList()

        data.addAll(cohortContext.sourceAnalytics.additionalAttributes)
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .trackFragmentEvent(this, action, ArgsBuilderAction(data))
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Super runs first, so the launch state's flags are the last values set for the nav and
        // close buttons after each navigation inside the sheet.
        super.onDestinationChanged(controller, destination, arguments)
        app.bottomsheet.BottomSheetUtils.setNavVisible(this, launchState.shouldShowNavBackButton)
        app.bottomsheet.BottomSheetUtils.setCloseButtonVisible(this, launchState.shouldShowClose)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Started state is reported before the sheet config is set, on every onCreate,
        // including one that follows recreation.
        ApiRegistry.requireApi(DorreRiaApi::class.java).updateVerificationState(IapVerificationState.Started)
        setConfig(
            BottomSheetConfig.NavGraphConfig(
                "DorreRiaBottomSheetFragment",
                R.navigation.iav_nav_graph,
                cohortContext.toBundle(),
                cohortContext.statusTextRes,
                launchState.shouldShowClose,
                launchState.sheetHeight
            )
        )

        setUpDismissOnBackPressCallback()
        // Each listener is assigned only when its launch-state flag is true; otherwise the field
        // keeps whatever value it already had.
        if (launchState.shouldShowNavBackButton) {
            navigationListener = NavigationAction(this, 0)
        }
        if (launchState.shouldShowClose) {
            closeListener = DismissListener(this, 0)
        }
        // The view model's states are observed with the fragment as lifecycle owner: menuState
        // drives the back button, logoState the title and styleState the close button.
        viewModel.menuState.observe(this, ::showHideNavBackButton)
        viewModel.logoState.observe(this, ::showToolbarTitle)
        viewModel.styleState.observe(this, ::showHideCloseButton)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same flags are applied again once the view exists, matching what
        // onDestinationChanged sets.
        app.bottomsheet.BottomSheetUtils.setNavVisible(this, launchState.shouldShowNavBackButton)
        app.bottomsheet.BottomSheetUtils.setCloseButtonVisible(this, launchState.shouldShowClose)
    }

    private fun setUpDismissOnBackPressCallback() {
        // The interceptor logs a back event through trackBackAction, then reports a BACK_PRESS
        // user action to DorreRiaApi, in that order, and returns false to its caller.
        dismissInterceptor = {
            trackBackAction("back")

            ApiRegistry.requireApi(DorreRiaApi::class.java)
                .updateVerificationState(IapVerificationState.UserAction(IapVerificationState.UserAction.Kind.BACK_PRESS))

            false
        }
    }

    /** The back button shows only when asked and the launch state allows it. */
    internal fun showHideNavBackButton(visible: Boolean) = BottomSheetSwitchBinder(this)(visible)

    /** Sets the sheet's title; an empty text or a launch state without a title clears it. */
    internal fun showToolbarTitle(text: String) = BottomSheetTextBinder(this)(text)

    /** The close button shows only when asked and the launch state allows it. */
    internal fun showHideCloseButton(visible: Boolean) = BottomSheetToggleBinder(this)(visible)
}
