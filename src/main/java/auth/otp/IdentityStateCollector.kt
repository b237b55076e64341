/*
 * Adds to OtpViewModel a suspending call that reads the current login state from ScreenViewModel,
 * runs AuthComponent's profileStore and feeds each emitted value to the view model through
 * IdentityStateSink, returning only after the flow completes.
 */
package auth.otp

import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.auth3.LoginState
import app.module3.ApiRegistry
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import home.ScreenViewModel

suspend fun OtpViewModel.collectIdentityState(text: String, analytics: AnalyticsInformation) {
    val screenViewModel: ScreenViewModel = ApiRegistry.requireApi(ScreenViewModel::class.java)
    val loginState = screenViewModel.currentItem
    
    // A state other than LoginState.LoggedIn, or a null current item, gives an empty email string
    // here.
    val email = (loginState as? LoginState.LoggedIn)?.email ?: ""
    
    val authComponent: AuthComponent = ApiRegistry.requireApi(AuthComponent::class.java)
    val loginIdentifier = IdentityLoginIdentifier.EmailAddress(email)
    val operation = GraphQlOtpOperation.SIGN_IN_PHONE
    
    val flow = authComponent.profileStore.execute()
    flow.collect(IdentityStateSink(this))
}
