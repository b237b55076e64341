/*
 * Hosts the OTP step-up flow full screen, building an AuthNavHostFragment on graph_otp from the
 * nav-arg launch context. A Pending outcome goes out through SessionResetCoroutine at start. A
 * back press pops the graph and, once that leaves the entry screens, finishes the activity with a
 * back-press Cancelled outcome.
 */
package com.miroro.glass.auth.ui.mellero

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.navigation.navArgs
import app.auth3.ActionType
import app.auth3.Outcome
import navhost.NavHostLookup
import app.mellero.SessionResetCoroutine
import app.mellero.MelleRoActivityArgs
import auth.ui.handlers.WithFlagCallback
import com.miroro.glass.auth.ui.AuthBaseActivity
import com.miroro.glass.auth.ui.AuthNavHostArgs
import com.miroro.glass.auth.ui.AuthNavHostFragment
import com.miroro.glass.auth.ui.mellero.data.OtpAuthLaunchState
import kotlinx.coroutines.launch

/**
 * Step up auth activity to host custom screens and prompt users to authenticate
 */

class MelleRoActivity: AuthBaseActivity("MelleRoActivity") {

    private val viewModelLazy by navArgs<MelleRoActivityArgs>()
    private val authContextLazy = lazy { viewModelLazy.otpAuthContext }
    /**
     * The launch state must be FullScreenActivity; any other variant makes this cast throw on
     * first read.
     */
    private val launchStateLazy = lazy { authContextLazy.value.launchState as OtpAuthLaunchState.FullScreenActivity }

    override fun onCreate(savedInstanceState: Bundle?) {
        coroutineScope.launch { SessionResetCoroutine(Outcome.Pending).run() }
        config.isFullHeight = launchStateLazy.value.showFullScreen
        // The factory is only stored here and reads the context when it is invoked; null extras
        // become an empty Bundle.
        config.fragmentFactory = {
            val requestCode = authContextLazy.value.requestCode
            val extras = authContextLazy.value.extras
            AuthNavHostFragment().apply {
                arguments = bundleOf(
                    "authNavHostArgs" to AuthNavHostArgs(R.navigation.graph_otp, requestCode, extras ?: bundleOf())
                )
            }
        }
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(launchStateLazy.value.showNavBackButton)

        // The pop runs first, so the check sees the screen being returned to; an empty back stack
        // counts as not at root and also finishes the activity.
        val onBack = {
            NavHostLookup.findNavController(this@MelleRoActivity).popBackStack()
            // Leaving one of the entry screens closes the flow as cancelled
            if (!isAtRootDestination()) {
                finish()
                coroutineScope.launch {
                    SessionResetCoroutine(Outcome.Cancelled(ActionType.BACK_PRESS)).run()
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, true, WithFlagCallback(onBack))
    }

    fun isAtRootDestination(): Boolean {
        val controller = NavHostLookup.findNavController(this)
        val backStackDestinationId =
            controller.currentBackStackEntry?.destination?.id ?: return false
        return backStackDestinationId == R.id.screen_otp_intro ||
            backStackDestinationId == R.id.screen_biometrics ||
            backStackDestinationId == R.id.screen_device_lock ||
            backStackDestinationId == R.id.screen_generate_otp
    }

}
