/*
 * Wires a newly bound login form into the fragment and starts its page setup.
 */
package app.auth.otp2

import app.binding4.LoginIdFormBinding
import app.signin.model.SignInContentData
import app.text.BindingContext
import com.miroro.glass.auth.ui.signIn.LoginFragmentV2
import app.binding.scope.BindingScope

class LoginViewBindingLambda(private val fragment: LoginFragmentV2) :
    (BindingScope, LoginIdFormBinding, SignInContentData, BindingContext) -> Unit {
    override fun invoke(scope: BindingScope, binding: LoginIdFormBinding, data: SignInContentData, context: BindingContext) {
        // Binding and callbacks are assigned before initPage so that setup runs with both in
        // place. The content data serves as the fragment's callbacks.
        fragment.binding = binding
        fragment.callbacks = data
        fragment.initPage()
        emptyList<Pair<String, Any>>().toTypedArray()
    }
}
