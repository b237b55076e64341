/*
 * Embeds the OTP step-up flow in the current screen: onCreateView points the layout's
 * StateNavHostFragment at graph_otp using the nav-arg context. The container reports the hosted
 * screen's page type and params as its own. onCreate sends Pending through
 * SessionRefreshCoroutine, and initPage, run from onViewCreated, wires back presses to canGoBack
 * and the sheet's left action to a close Cancelled outcome. canGoBack pops inner back stacks and
 * allows a back-press Cancelled only outside a MelleRoBottomSheetFragment or MelleRoActivity, and
 * only off the entry screens.
 */
package com.miroro.glass.auth.ui.mellero

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.auth2.AuthComponent
import com.miroro.analytics.schema.PageEnum
import app.auth3.ActionType
import app.auth3.Outcome
import app.bottomsheet.BottomSheetUtils
import app.host.NavHostUtils
import app.module3.ApiRegistry
import androidx.navigation.fragment.NavHostFragment
import app.mellero.SessionRefreshCoroutine
import app.mellero.MelleRoFragmentArgs
import auth.ui.handlers.FragmentBackPressedCallback
import com.miroro.glass.auth.ui.AuthBaseFragmentV2
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import glass.platform.android.components.container.StateNavHostFragment
import events.EventSource
import kotlinx.coroutines.launch

/**
 * Step up auth fragment to embed in current activity
 */
class MelleRoFragment : AuthBaseFragmentV2("MelleRoFragment") {

    private val viewModelDelegate by navArgs<MelleRoFragmentArgs>()
    private val otpAuthContextLazy = lazy { viewModelDelegate.otpAuthContext }

    /**
     * The code screen that the hosted graph shows now; the container has no page of its own and
     * reports that screen's page and params.
     */
    private val shownScreen: AuthBaseFragmentV2?
        get() = childFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment as? AuthBaseFragmentV2

    /**
     * Falls back to enterVerificationCode when no hosted screen is shown yet.
     */
    override val pageType: PageEnum
        get() = shownScreen?.pageType ?: PageEnum.enterVerificationCode

    override val customParams: List<Pair<String, Any?>>
        get() = shownScreen?.customParams ?: emptyList()

    override fun setCustomParams(customParams: Array<Pair<String, Any?>>) {
        // Dropped when no hosted screen is found.
        shownScreen?.setCustomParams(customParams)
    }

    /** The container's own timing ends once its graph shows; the hosted screens time their pages. */
    override fun onContentReady() {
        finishTracking()
    }

    override fun initPage() {
        val onBack = {
            if (canGoBack()) {
                sendAction(Outcome.Cancelled(ActionType.BACK_PRESS))
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackPressedCallback(onBack))
        BottomSheetUtils.addLeftActionListener(this) {
            // The close action hides loading and sends the cancelled outcome.
            val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)
            sendAction(Outcome.Cancelled(ActionType.CLOSE))
            authComponent.hideLoading()
        }
    }

    override fun canGoBack(): Boolean {
        if (!isAdded) return false
        childFragmentManager.primaryNavigationFragment?.let {
            val controller = NavHostFragment.findNavController(it)
            // A successful pop in the primary child's graph means the flow goes on, so nothing is
            // cancelled.
            if (controller?.popBackStack() == true) {
                return false
            }
        }
        // Otherwise this fragment's own nav host, when it has one, is popped before the checks
        // below.
        this.takeIf { NavHostUtils.hasNavigationHost(it) }
            ?.let { NavHostFragment.findNavController(it) }
            ?.popBackStack()
        var parentFragment: Fragment? = parentFragment
        // Walks up the parent chain looking for an enclosing sheet; parentFragment ends up null if
        // none is found.
        while (parentFragment != null && parentFragment !is MelleRoBottomSheetFragment) {
            parentFragment = parentFragment.parentFragment
        }

        // In a sheet or in MelleRoActivity, the host owns cancellation, so the answer here is
        // always false.
        return if (parentFragment != null || activity is MelleRoActivity) {
            false
        } else {
            // Example: popping back onto screen_otp_intro_v2 gives false, so no outcome is sent;
            // landing on any other screen, or on none, gives true.
            !isOnRootDestination()
        }
    }

    fun isOnRootDestination(): Boolean {
        // The answer is false when there is no navigation host, checked before the lookup throws.
        if (!NavHostUtils.hasNavigationHost(this)) return false
        val controller = NavHostFragment.findNavController(this)
        val backStackDestinationId =
            controller?.currentBackStackEntry?.destination?.id ?: return false
        // screen_otp_intro_v2 is this container's entry screen, while MelleRoActivity and the
        // sheet check their own intro ids.
        return backStackDestinationId == R.id.screen_otp_intro_v2 ||
            backStackDestinationId == R.id.screen_biometrics ||
            backStackDestinationId == R.id.screen_device_lock ||
            backStackDestinationId == R.id.screen_generate_otp
    }

    fun sendAction(action: Outcome) {
        getScope().launch { SessionRefreshCoroutine(action).run() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
            "NewComponentCrashDetection",
            DiagnosticMetaData(EventSource.IDENTITY, TAG),
            "NewComponentCrashDetection: MelleRoFragment-(onCreate)"
        )
        sendAction(Outcome.Pending)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_auth_base,
            container,
            false
        )
        // Skipped when restoring from saved state, so the graph is set only on first creation; the
        // layout must hold a StateNavHostFragment under nav_host_fragment, or the cast throws.
        if (savedInstanceState == null) {
            val cont = childFragmentManager.findFragmentById(R.id.nav_host_fragment)
                    as StateNavHostFragment
            cont.setGraph(
                R.navigation.graph_otp,
                otpAuthContextLazy.value.extras,
                otpAuthContextLazy.value.requestCode
            )
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initPage runs here because viewLifecycleOwner, used for the back callback, exists only
        // once the view is created.
        initPage()
    }
}
