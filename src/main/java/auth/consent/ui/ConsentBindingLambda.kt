/*
 * Binds the consent screen's views when given a binding and its state. It clears the two text
 * fields, shows the signed-in email, and attaches the click listeners for the change and continue
 * buttons. Both listeners receive the fragment and the binding.
 */
package auth.consent.ui

import com.miroro.glass.auth.ui.consent.Consent3PFragment
import app.binding4.ConsentBinding
import app.sources.SellerDataSource
import app.auth3.LoginState
import app.module3.ApiRegistry
import app.binding.scope.BindingScope
import app.text.BindingContext
import auth.consent.state.ConsentViewState

class ConsentBindingLambda(private val fragment: Consent3PFragment) :
    (BindingScope, ConsentBinding, ConsentViewState, BindingContext) -> Unit {

    override fun invoke(
        scope: BindingScope,
        binding: ConsentBinding,
        viewState: ConsentViewState,
        context: BindingContext
    ) {
        binding.infoText.text = null
        binding.detailText.text = null

        // The email appears only when the seller source's current state value is LoggedIn. Any
        // other state makes the safe cast yield null, which leaves the email text empty.
        val loginState =
            ApiRegistry.requireApi(SellerDataSource::class.java).stateFlow().value as? LoginState.LoggedIn
        binding.emailText.text = loginState?.email
        binding.changeButton.setOnClickListener(ConsentPrimaryClickListener(fragment, binding))
        binding.continueButton.setOnClickListener(ConsentSecondaryClickListener(fragment, binding))
    }
}
