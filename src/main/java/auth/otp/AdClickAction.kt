/*
 * Adds a suspending action to OtpViewModel that fetches ScreenViewModel and AuthComponent from
 * ApiRegistry, runs loginStore's execute and hands every emitted value to the view model through
 * PhoneSignInSink, suspending until that flow completes.
 */
package auth.otp

import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.auth3.LoginState
import app.module3.ApiRegistry
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import home.ScreenViewModel

suspend fun OtpViewModel.performAdClick(text: String, otherText: String, analytics: AnalyticsInformation) {
    val screenViewModel: ScreenViewModel = ApiRegistry.requireApi(ScreenViewModel::class.java)
    val loginState = screenViewModel.currentItem
    
    // The safe cast yields null for any state other than LoginState.LoggedIn, including a null
    // current item, so email becomes an empty string.
    val email = (loginState as? LoginState.LoggedIn)?.email ?: ""
    
    val authComponent: AuthComponent = ApiRegistry.requireApi(AuthComponent::class.java)
    val loginIdentifier = IdentityLoginIdentifier.EmailAddress(email)
    val operation = GraphQlOtpOperation.SIGN_IN_PHONE
    
    val flow = authComponent.loginStore.execute()
    flow.collect(PhoneSignInSink(this))
}
