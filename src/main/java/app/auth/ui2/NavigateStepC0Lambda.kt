/*
 * Calls navigateStepC0 on the create-account fragment each time this no-argument callback runs.
 */
package app.auth.ui2

import com.miroro.glass.auth.ui.signup.CreateAccountFragment

class NavigateStepC0Lambda(val fragment: CreateAccountFragment) : () -> Unit {
    override fun invoke() {
        val companion = CreateAccountFragment.Companion;
        fragment.navigateStepC0();
    }
}
