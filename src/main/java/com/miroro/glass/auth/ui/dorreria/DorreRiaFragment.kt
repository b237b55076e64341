/*
 * Presents the same verification flow as a full fragment screen, where a child
 * StateNavHostFragment inside the inflated layout runs the navigation graph with the CohortContext
 * from the arguments. onCreate reports the Started state, onCreateView sets the graph on first
 * creation only, and onViewCreated installs a back handler that logs analytics, reports a
 * BACK_PRESS user action and leaves the screen.
 */
package com.miroro.glass.auth.ui.dorreria

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dorreria.ui.BottomSheetArgsBuilderAction
import app.dorreria.ui.DorreRiaApi
import glass.platform.auth2.api.IapVerificationState
import app.dorreria.ui.DorreRiaFragmentArgs
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import app.ui2.FragmentBackCallback
import com.miroro.glass.auth.ui.dorreria.data.CohortContext
import com.miroro.glass.auth.ui.dorreria.data.VerificationFlowLaunchState
import glass.platform.android.components.container.BaseFragment
import glass.platform.android.components.container.StateNavHostFragment
import java.io.Serializable

internal class DorreRiaFragment : BaseFragment("DorreRiaFragment") {

    private val navArgs: DorreRiaFragmentArgs by navArgs()
    /**
     * Read lazily from the navigation arguments; the graph arguments, status text and analytics
     * fields all come from this value.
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
    private val launchState by lazy {
        cohortContext.verificationFlowLaunchState as VerificationFlowLaunchState.FragmentScreen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reported on every onCreate, including after recreation, before the view and its nested
        // graph exist.
        ApiRegistry.requireApi(DorreRiaApi::class.java).updateVerificationState(IapVerificationState.Started)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.iav_identity_assurance_fragment,
            container,
            false
        )
        // The graph is set only when there is no saved state, so a restored instance does not set
        // it again here; the cast requires the container to hold a StateNavHostFragment and throws
        // otherwise.
        if (savedInstanceState == null) {
            (childFragmentManager.findFragmentById(R.id.dorreRiaFragmentContainerView) as StateNavHostFragment)
                .setGraph(R.navigation.iav_nav_graph, cohortContext.toBundle(), cohortContext.statusTextRes)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentBackCallback(this) {
            // The event attributes are the three fixed pairs followed by the source's additional
            // attributes, the same fields DorreRiaBottomSheetFragment.trackBackAction sends, but
            // wrapped in BottomSheetArgsBuilderAction.
            val data = arrayOf<Pair<String, Any?>>(
                "pageName" to "inHouseVerificationDiscMbr",
                "flowType" to cohortContext.sourceAnalytics.referrer,
                "flowSubType" to cohortContext.verificationInfo.cohortType.value
            ).toMutableList()

            data.addAll(cohortContext.sourceAnalytics.additionalAttributes)

            ApiRegistry.getPlatformApi(PageTracker::class.java)
                .trackFragmentEvent(this, "back", BottomSheetArgsBuilderAction(data))

            // The state update comes after the analytics event and before the pop, so it is
            // reported even though this screen then leaves.
            ApiRegistry.requireApi(DorreRiaApi::class.java)
                .updateVerificationState(IapVerificationState.UserAction(IapVerificationState.UserAction.Kind.BACK_PRESS))
            // findNavController resolves the controller that hosts this fragment, not the child
            // graph set in onCreateView, so this pop removes the whole screen.
            findNavController().popBackStack()
        }
    }
}
