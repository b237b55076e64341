package app.auth.nav

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.auth2.AuthComponent
import app.auth2.AuthComponentImpl
import app.auth3.AuthState
import app.auth3.PhoneCollectorAuthStatus
import app.module3.ApiRegistry
import com.miroro.glass.auth.R
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig
import home.DismissMode
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The phone collector of the auth module: it opens the phone collection sheet (the get-started
 * screen of the auth sheet's graph, which asks for a code on the account's phone), keeps the flow's
 * sign-in state that its screens set, and gives the phone status of the account that the auth
 * component signed in.
 */
class PhoneCollectorStateImpl(private val phoneStatus: () -> PhoneCollectorAuthStatus) : PhoneCollectorState {

    private val authState = MutableStateFlow<AuthState>(AuthState.AuthStateUnknown)

    private var sheet: WeakReference<BaseBottomSheetDialogFragment2>? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private fun component(): AuthComponent = ApiRegistry.requireApi(AuthComponent::class.java)

    /** The phone status of the account that the identity service signed in, as it is now. */
    override fun observeCodeState(): StateFlow<PhoneCollectorAuthStatus> = MutableStateFlow(phoneStatus())

    override fun observeErrorState(): StateFlow<AuthState> = authState

    override fun getAuthStateFlow(): MutableStateFlow<AuthState> = authState

    /**
     * The account's whole phone number, where the sign-in gave one; else none (""): the phone status
     * knows only its last four digits, which are no number to send a code to.
     */
    override fun getPhoneNumber(): String = (component() as? AuthComponentImpl)?.accountPhoneNumber()?.phoneNumber.orEmpty()

    /**
     * The flow's phone code was accepted: the phone page (on its code's accepted outcome) and the code
     * page (on an accepted phone code) call this as they close the sheet, where the get-started page, for
     * its own code, sets [AuthState.AuthStateSignedIn] itself; the collector reports the confirmation to
     * those who wait for it (a passkey removal). It sends no code: the seller has just confirmed one.
     */
    override fun resendCode() {
        authState.value = AuthState.AuthStateSignedIn
    }

    override fun hideKeyboard() {
        scope.launch {
            val activity: Activity = component().activityWaiter().awaitActivity()
            val view = activity.currentFocus ?: activity.window.decorView
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /** Closes the phone collection sheet, if one is open. */
    override fun dismiss() {
        sheet?.get()?.dismissAllowingStateLoss()
        sheet = null
    }

    override fun startReauth(title: String, fragmentManager: FragmentManager, description: String, dismissMode: DismissMode) {
        authState.value = AuthState.AuthStateUnknown
        val config = BottomSheetConfig.NavGraphConfig(
            fragmentTag = "PhoneCollectorReauth",
            navGraphResId = R.navigation.glass_auth_bottom_sheet_nav_graph,
            startDestinationArgs = bundleOf(
                "ARG_PC_TITLE" to title,
                "ARG_PC_DESCRIPTION" to description,
                "ARG_PC_DISMISS_BUTTON_VISIBILITY_MODE" to dismissMode.ordinal,
            ).apply {
                // The account's whole phone, where the sign-in gave it, else the last four digits that its phone status
                // gives: the page names its last four as the phone that its code goes to (and sends it on a change request).
                getPhoneNumber().ifBlank { phoneStatus().phoneLastFour }.takeIf { it.isNotBlank() }?.let { putString("ARG_PC_PHONE_NUMBER", it) }
            },
            startDestination = R.id.getStartedFragment,
        )
        val shown = BaseBottomSheetDialogFragment2.newInstance(null, config)
        sheet = WeakReference(shown)
        shown.show(fragmentManager, config.fragmentTag)
    }

    /** The user closed the sheet: the flow ends unconfirmed. */
    override fun onFlowClosed() {
        sheet = null
        authState.value = AuthState.AuthStateUnknown
    }
}
