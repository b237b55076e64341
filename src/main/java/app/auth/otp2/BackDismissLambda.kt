/*
 * On a view tap, runs the owner's privacy-policy setup first, then opens the privacy-policy
 * measures screen if the owner's fragment is attached to an activity.
 */
package app.auth.otp2

import android.view.View
import app.module3.ApiRegistry
import navigation.AuthNavigator

class BackDismissLambda(private val owner: SignInComponent) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.setupPrivacyPolicyClick()
        val context = owner.fragment.getActivity()
        if (context != null) {
            ApiRegistry.getPlatformApi(AuthNavigator::class.java).openPrivacyPolicyMeasures(context)
        }
    }
}
