package com.miroro.glass.auth.ui.signIn

import androidx.navigation.NavOptions
import app.auth2.AuthComponent
import com.miroro.glass.auth.ui.mellero.data.OtpAuthContext
import app.startup4.NavigationEntry
import app.startup4.NavigationEntryImpl
import com.miroro.glass.auth.R
import navigation.NavigationRequest
import androidx.navigation.fragment.NavHostFragment
import app.ui2.BottomSheetNavigator
import auth.otpauth.OtpAuthNavHostInfo
import app.module3.ApiRegistry

class NavigateAfterAuthCoroutine(
    private val context: OtpAuthContext?,
    private val navHostInfo: OtpAuthNavHostInfo?,
    private val fragment: LoginFragment
) {
    /**
     * Opens the code flow of [context]: on the step-up screen, or, in a flow that already shows one
     * ([navHostInfo]), at the context's own screen there. Without a context, the auth component's
     * pending entry (its extras), if it has one.
     */
    suspend fun invokeSuspend() {
        val navigationEntry = context?.let { NavigationEntryImpl(if (navHostInfo != null) it.requestCode else R.id.melleRoFragment, 0, it.extras, null) }
            ?: ApiRegistry.requireApi(AuthComponent::class.java).getExtras() as NavigationEntry?
        if (navigationEntry != null) {
            val navigationEntryImpl = NavigationRequest(
                navigationEntry.destinationId,
                navigationEntry.navArgs.actionId,
                navigationEntry.navArgs.arguments,
                NavOptions.Builder()
                    .setEnterAnim(R.anim.identity_nav_enter)
                    .setExitAnim(R.anim.identity_nav_exit)
                    .setPopEnterAnim(R.anim.identity_nav_pop_enter)
                    .setPopExitAnim(R.anim.identity_nav_pop_exit)
                    .build()
            )
            // When nav host info is present, navigation goes only through its state host. If that
            // host is null, no navigation happens at all.
            if (navHostInfo != null) {
                val stateNavHostFragment = navHostInfo.stateNavHostFragment
                // The back stack is popped before navigating, so the new screen replaces the top one.
                if (navHostInfo.popBackStack && stateNavHostFragment != null) {
                    stateNavHostFragment.navController.popBackStack()
                }
                if (stateNavHostFragment != null) {
                    BottomSheetNavigator.navigateInHost(stateNavHostFragment, navigationEntryImpl)
                }
            } else {
                BottomSheetNavigator.navigate(fragment, NavHostFragment.findNavController(fragment), navigationEntryImpl)
            }
        }
    }
}
