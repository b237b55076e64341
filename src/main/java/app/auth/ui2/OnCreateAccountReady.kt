/*
 * Called once the create-account form is bound: it hands the binding and content data to the
 * fragment, then starts the fragment's page setup.
 */
package app.auth.ui2

import app.binding.scope.BindingScope
import app.binding4.PasswordFormBinding
import app.signup.SignUpContentData
import app.text.BindingContext
import com.miroro.glass.auth.ui.signup.CreateAccountFragmentV2

class OnCreateAccountReady(
    private val fragment: CreateAccountFragmentV2
) : (BindingScope, PasswordFormBinding, SignUpContentData, BindingContext) -> Unit by {
        scope: BindingScope, binding: PasswordFormBinding, contentData: SignUpContentData,
        bindingContext: BindingContext ->
    fragment.formBinding = binding
    fragment.contentData = contentData
    fragment.initPage()
    emptyList<Pair<String, Any>>().toTypedArray()
}
