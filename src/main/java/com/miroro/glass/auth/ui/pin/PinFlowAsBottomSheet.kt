package com.miroro.glass.auth.ui.pin

import app.di.service.ServiceLocatorKt.provide

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.navArgs
import app.auth2.AuthComponent
import com.miroro.glass.auth.ui.AuthBaseBottomSheetFragment
import glass.platform.android.components.container.BottomSheetConfig
import living.design.bottomsheet.HeightConfig
import app.pin.PinBackClickListener
import app.pin.PinCloseClickListener
import app.pin.PinFlowAsBottomSheetArgs
import app.auth3.OperationResult
import app.auth3.PinOperation
import home.PinPageState
import app.module3.ApiRegistry
import app.bottomsheet.setNavVisible
import app.bottomsheet.setToolbarTitle

/**
 * Bottom sheet that hosts the create, reset or super stardom PIN navigation graph, chosen from the
 * pin state passed in the navigation arguments.
 */
class PinFlowAsBottomSheet: AuthBaseBottomSheetFragment(PinFlowAsBottomSheet::class.java.simpleName) {
    private val pinViewModelLazy by navArgs<PinFlowAsBottomSheetArgs>()

    fun dismissFlow(isExplicit: Boolean) {
        val destinationId = getCurrentDestination()?.id

        // The flow ends on the terminal destination, or on a non-explicit dismissal
        // anywhere outside the two listed destinations.
        if ((destinationId !in listOf(R.id.pinSuccessFragment, R.id.pinV4SuccessFragment) && !isExplicit) || isOnTerminalDestination()) {
            val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)
            // The operation reported is CREATE only for the CREATE pin state; every other state
            // counts as VERIFY.
            val cancelled = OperationResult.Cancelled(if (pinViewModelLazy.pinContext.pinOpType == PinPageState.CREATE) PinOperation.CREATE else PinOperation.VERIFY)
            authComponent.startAuthFlow()
            // Reported after the restart, which clears the flow's earlier results.
            authComponent.postPinResult(cancelled)
        }
    }

    private fun isOnTerminalDestination(): Boolean {
        // Must match the graph picked in onCreate: CREATE uses create_or_change_pin, otherwise the
        // super stardom flag picks between the two reset graphs.
        val terminalDestinationId = when(pinViewModelLazy.pinContext.pinOpType) {
            PinPageState.CREATE -> R.id.showKeyboardForPinEntry
            else -> if (provide().isSuperStardomFlowEnabled) R.id.superStardomPinReceivedFragment else R.id.pinForgottenLinkReceivedFragment
        }
        return getCurrentDestination()?.id == terminalDestinationId
    }

    /**
     * Hides the close control on the final screen of each flow; for non-CREATE states the super
     * stardom flag picks which received screen is checked.
     */
    private fun isCloseVisible(destination: NavDestination): Boolean = when (pinViewModelLazy.pinContext.pinOpType) {
        PinPageState.CREATE -> destination.id != R.id.showKeyboardForPinEntry
        else -> destination.id != if (provide().isSuperStardomFlowEnabled) R.id.superStardomPinReceivedFragment else R.id.pinForgottenLinkReceivedFragment
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        super.onDestinationChanged(controller, destination, arguments)
        setNavVisible(isCloseVisible(destination))
    }

    override fun onCancel(dialog: DialogInterface) {
        dismissFlow(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph is chosen from the same pin state and flag as isOnTerminalDestination, so the
        // two must change together.
        val navGraphId = when(pinViewModelLazy.pinContext.pinOpType) {
            PinPageState.CREATE -> R.navigation.create_or_change_pin
            else -> if (provide().isSuperStardomFlowEnabled) R.navigation.super_stardom_pin else R.navigation.reset_pin
        }
        setConfig(
            BottomSheetConfig.NavGraphConfig(
                fragmentTag = "PinFlowAsBottomSheet",
                navGraphResId = navGraphId,
                startDestinationArgs = pinViewModelLazy.pinContext.toBundle(),
                startDestination = null,
                sheetHeight = HeightConfig.FULL,
            )
        )

        closeListener = PinCloseClickListener(this)
        navigationListener = PinBackClickListener(this)
        // Always returns false, so the sheet's own dismissal still runs after the flow is ended.
        dismissInterceptor = {
            // Dismissing on the terminal destination ends the whole flow.
            if (isOnTerminalDestination()) {
                dismissFlow(true)
            }

            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Do the subsequent onViewCreated things only when it is not the first launch
        if (savedInstanceState != null) {
            getCurrentDestination()?.let { destination ->
                // this if sets title of the pin bottomSheet according
                // to the current pin flow
                destination.label?.let {
                    setToolbarTitle(it)
                }
                setNavVisible(isCloseVisible(destination))
            }
        }
    }
}
