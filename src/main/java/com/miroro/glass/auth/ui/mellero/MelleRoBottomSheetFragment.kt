/*
 * Runs the OTP step-up flow inside a bottom sheet. onCreate reads the launch context from nav args
 * and derives the toolbar flags from its BottomSheetDialog launch state. With a context it
 * configures graph_otp with those flags and sends Pending; without one it sends a close Cancelled
 * outcome, dismisses the sheet and shows an auth error dialog. dismissInterceptor and onGoBack
 * first pop the inner graph, and they dismiss the sheet with a back-press Cancelled outcome only
 * once isOnStepUpDestination is false.
 */
package com.miroro.glass.auth.ui.mellero

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.lifecycleScope
import app.auth3.ActionType
import app.auth3.Outcome
import app.bottomsheet.BottomSheetUtils
import app.dorreria.ui.DismissListener
import app.module3.ApiRegistry
import app.navigation6.SingleFragmentNavigator
import app.mellero.SessionClearCoroutine
import app.mellero.MelleRoBottomSheetFragmentArgs
import auth.error.dialog.AuthErrorDialogFactory
import com.miroro.glass.auth.ui.AuthBaseBottomSheetFragment
import com.miroro.glass.auth.ui.error.AuthErrorDialogAnalytics
import com.miroro.glass.auth.ui.error.AuthErrorDialogContents
import com.miroro.glass.auth.ui.mellero.data.OtpAuthContext
import com.miroro.glass.auth.ui.mellero.data.OtpAuthLaunchState
import com.miroro.glass.auth.ui.mellero.data.OtpGenerateContext
import com.miroro.glass.auth.ui.mellero.data.OtpGenerateContextV2
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import glass.platform.android.components.container.BottomSheetConfig
import kotlinx.coroutines.launch
import living.design.bottomsheet.HeightConfig
import events.EventSource

/**
 * Step up auth flow shown as a bottom sheet
 */
class MelleRoBottomSheetFragment : AuthBaseBottomSheetFragment("MelleRoAsBottomSheet") {

    private var otpAuthContext: OtpAuthContext? = null
    /**
     * Stays null when the context has no launch state, or when it has a non-sheet one and the cast
     * throws before assignment.
     */
    private var bottomSheetDialog: OtpAuthLaunchState.BottomSheetDialog? = null
    /**
     * Both flags are computed once in onCreate and stay false when there is no BottomSheetDialog
     * launch state.
     */
    private var isCancelable: Boolean = false
    private var isFullHeight: Boolean = false

    fun isOnStepUpDestination(): Boolean {
        val controller = findNavController()
        val backStackDestinationId =
            controller?.currentBackStackEntry?.destination?.id ?: return false
        return backStackDestinationId == R.id.screen_otp_intro_sheet ||
            backStackDestinationId == R.id.screen_biometrics ||
            backStackDestinationId == R.id.screen_device_lock ||
            backStackDestinationId == R.id.screen_generate_otp
    }

    /**
     * The toolbar's back button: pops the sheet's own back stack and, as a back press does, closes
     * the sheet and reports the back press once that leaves it off the entry screens.
     */
    fun onGoBack() {
        findNavController()?.popBackStack()
        if (!isOnStepUpDestination()) {
            BottomSheetUtils.dismissBottomSheet(this)
            sendAction(Outcome.Cancelled(ActionType.BACK_PRESS))
        }
    }

    fun sendAction(action: Outcome) {
        // Launched on lifecycleScope, so the outcome is not awaited and its coroutine is cancelled
        // with the fragment's lifecycle.
        lifecycleScope.launch { SessionClearCoroutine(action).run() }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        super.onDestinationChanged(controller, destination, arguments)
        // Only the two generate-context types react, and only on screen_generate_otp, where the
        // back button follows isCancelable; other contexts and screens leave the toolbar alone.
        otpAuthContext.let { it ->
            when (it) {
                is OtpGenerateContext,
                is OtpGenerateContextV2 -> {
                    if (destination.id == R.id.screen_generate_otp) {
                        //show nav back button
                        BottomSheetUtils.setNavVisible(this, isCancelable)
                    }
                }
                else -> {}
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Reading navArgs throws when the arguments are missing, and the catch below covers
            // that too.
            val args by navArgs<MelleRoBottomSheetFragmentArgs>()
            otpAuthContext = args.otpAuthContext
            // A non-null launch state that is not BottomSheetDialog throws here after
            // otpAuthContext is already set, so the catch logs it and the sheet still opens with
            // default height and toolbar.
            bottomSheetDialog = otpAuthContext?.launchState as OtpAuthLaunchState.BottomSheetDialog?
            with(bottomSheetDialog) {
                // The null check on the left smart-casts this for the right side; for example, a
                // shown toolbar with no back button gives isCancelable false.
                isCancelable = (this?.shouldShowToolbar == true) && (this.showNavBackButton)
                isFullHeight = (this?.shouldShowToolbar == true) && (this.shouldShowClose)
            }
        } catch (e: Exception) {
            ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
                "NewComponentCrashDetection",
                DiagnosticMetaData(EventSource.IDENTITY, TAG),
                "NewComponentCrashDetection: MelleRoBottomSheetFragment-(initializeOtpAuthContext) Crashed $e"
            )
        }
        if (otpAuthContext == null) {
            // Without a launch context the flow is cancelled and an error dialog is shown instead
            setConfig(BottomSheetConfig.SingleFragmentConfig("MelleRoAsBottomSheet"))
            sendAction(Outcome.Cancelled(ActionType.CLOSE))
            dismissSheet()
            val fragmentManager = parentFragmentManager
            val analytics = AuthErrorDialogAnalytics()
            val contents = AuthErrorDialogContents()
            val config = BottomSheetConfig.SingleFragmentConfig(
                "AuthErrorDialogFragment",
                AuthErrorDialogFactory(null, null, contents, analytics),
                null,
                null,
                false,
                true,
                HeightConfig.FULL,
                true,
                true,
                true,
                false,
                true
            )
            ApiRegistry.getPlatformApi(SingleFragmentNavigator::class.java).showSingleFragment(
                fragmentManager,
                config
            )
        } else {
            sendAction(Outcome.Pending)
            // Without a sheet launch state the defaults are full height and a shown toolbar.
            setConfig(
                BottomSheetConfig.NavGraphConfig(
                    "MelleRoAsBottomSheet",
                    R.navigation.graph_otp,
                    otpAuthContext?.extras,
                    otpAuthContext?.requestCode,
                    isFullHeight,
                    bottomSheetDialog?.sheetHeight ?: HeightConfig.FULL,
                    bottomSheetDialog?.shouldShowToolbar ?: true,
                    delegatePopBackStack = true
                )
            )
            closeListener = DismissListener(this, 1)
            // Pops the inner back stack first; the sheet itself is only dismissed from an entry screen
            dismissInterceptor = {
                val shouldDismiss = if (!isAdded) {
                    // A detached fragment never dismisses; the interceptor returns true on every
                    // path.
                    false
                } else {
                    findNavController()?.popBackStack()
                    // Checked after the pop, so it tests the screen being returned to.
                    !isOnStepUpDestination()
                }
                if (shouldDismiss) {
                    BottomSheetUtils.dismissBottomSheet(this@MelleRoBottomSheetFragment)
                    sendAction(Outcome.Cancelled(ActionType.BACK_PRESS))
                }
                true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enclosing bottom sheet, if one is found, stops following drags.
        BottomSheetUtils.findBottomSheetFragment(this)?.getBottomSheetBehavior()?.isDraggable = false
        // The close button appears only when both the toolbar and its close action are enabled.
        BottomSheetUtils.setCloseButtonVisible(this, isFullHeight)
    }
}
