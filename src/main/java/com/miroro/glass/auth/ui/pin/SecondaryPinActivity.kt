/*
 * Hosts the PIN create or verify flow in an AuthNavHostFragment and reports a Cancelled result to
 * AuthComponent when the user leaves it without finishing. The graph is picked from the page state
 * type in the activity's nav args and, for VERIFY, from PinHelper.isBiometricAvailable.
 * Cancellation is reported from two paths, the isFinishing override and the back callback, and
 * each restarts the auth flow before posting the result. savingState is set in onSaveInstanceState
 * and cleared in onCreate and onResume, so a state save is not taken for a real exit.
 */
package com.miroro.glass.auth.ui.pin

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.navigation.navArgs
import app.module3.ApiRegistry
import app.auth2.AuthComponent
import app.auth3.OperationResult
import app.auth3.PinOperation
import home.PinPageState as PinOperationType
import app.pin.SecondaryPinActivityArgs
import com.miroro.glass.auth.R
import com.miroro.glass.auth.ui.AuthNavHostArgs
import com.miroro.glass.auth.ui.AuthNavHostFragment
import glass.platform.android.components.container.BaseActivity
import viewutil.getThemeColor
import activitynav.findActivityNavController as findNavController

class SecondaryPinActivity : BaseActivity("SecondaryPinActivity") {
    /**
     * Returns super.isFinishing() in both branches, so callers get the platform answer. The
     * override only adds the cancellation side effect. It posts only when the activity is
     * finishing, no state save is under way, and the login state is neither Success nor Failure.
     * For example, finishing after a Success login state returns at once without posting.
     */
    override fun isFinishing(): Boolean {
        val loginState = ApiRegistry.requireApi(AuthComponent::class.java).loginStateFlow.value
        return if (!super.isFinishing() || savingState || loginState is OperationResult.Success || loginState is OperationResult.Failure) {
            super.isFinishing()
        } else {
            val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)
            // The when is used as an expression, so it must cover every PinPageState value; each
            // value maps to the PinOperation of the same name.
            val op = when (pinArgs.pinContext.pinOpType) {
                PinOperationType.CREATE -> PinOperation.CREATE
                PinOperationType.VERIFY -> PinOperation.VERIFY
            }
            val cancelled = OperationResult.Cancelled(op)
            authComponent.startAuthFlow()
            // Reported after the restart, which clears the flow's earlier results.
            authComponent.postPinResult(cancelled)
            super.isFinishing()
        }
    }
    
    private val navArgs: SecondaryPinActivityArgs by navArgs()
    val pinArgs: SecondaryPinActivityArgs
        get() = navArgs

    /**
     * True from onSaveInstanceState until the next onCreate or onResume; while it is true,
     * isFinishing posts no cancellation.
     */
    private var savingState = false

    companion object {
        val DEFAULT_REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        config.isFullHeight = false

        if (savedInstanceState == null) {
            // CREATE opens the create graph. VERIFY opens the v2 verify graph when biometrics are
            // available and the plain verify graph otherwise. The activity's own nav args are
            // forwarded to the graph as a bundle.
            config.fragmentFactory = {
                val resId = DEFAULT_REQUEST_CODE.let { requestCode ->
                    when (pinArgs.pinContext.pinOpType) {
                        PinOperationType.CREATE -> R.navigation.auth_create_pin_graph
                        PinOperationType.VERIFY -> if (PinHelper.isBiometricAvailable) R.navigation.auth_verify_pin_v2_graph else R.navigation.auth_verify_pin_graph
                    }
                }
                val bundle = pinArgs.toBundle()
                AuthNavHostFragment().also { it.arguments = bundleOf("authNavHostArgs" to AuthNavHostArgs(resId, -1, bundle)) }
            }
        }

        // Cleared here so that a flag left over from an earlier save cannot hold back the
        // cancellation.
        savingState = false

        super.onCreate(savedInstanceState)
        // The callback is disabled while its body runs, so the onBackPressed calls inside it reach
        // the default handling instead of this callback again. It is re-enabled afterwards. On the
        // flow's first screen, back restarts the auth flow, posts Cancelled and opens the home
        // screen. On any other screen, or with no current destination, it falls back to normal
        // back handling.
        onBackPressedDispatcher.addCallback(this, true) {
            isEnabled = false
            DEFAULT_REQUEST_CODE.let { requestCode ->
                val destination = findNavController().currentDestination
                destination?.id?.let { destinationId ->
                    if (destinationId == when (pinArgs.pinContext.pinOpType) {
                            PinOperationType.CREATE -> R.id.fragment_create_pin
                            PinOperationType.VERIFY -> if (PinHelper.isBiometricAvailable) R.id.fragment_verify_biometric_pin else R.id.fragment_verify_pin
                        }) {
                        when (pinArgs.pinContext.pinOpType) {
                            PinOperationType.CREATE -> OperationResult.Cancelled(PinOperation.CREATE)
                            PinOperationType.VERIFY -> OperationResult.Cancelled(PinOperation.VERIFY)
                        }.also {
                            ApiRegistry.requireApi(AuthComponent::class.java)
                                .startAuthFlow()
                            ApiRegistry.requireApi(AuthComponent::class.java).postPinResult(it)
                        }
                        // The activity is not finished here; the user is only sent to the
                        // launcher.
                        Intent(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME) }.also { startActivity(it) }
                    } else {
                        onBackPressed()
                    }
                } ?: onBackPressed()
            }
            isEnabled = true
        }

        // Gives a transparent status bar with dark icons; fitsSystemWindows keeps the container's
        // content clear of the system bars.
        window.run {
            statusBarColor = this@SecondaryPinActivity.getThemeColor(R.attr.glass_platformComponents_templates_transparent)
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        containerBinding.container.fitsSystemWindows = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        savingState = true
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        savingState = false
    }
}
