/*
 * Click handler that runs the owner's privacy-policy setup, then opens the privacy-policy measures
 * screen through the navigator when the owner's fragment still has an activity.
 */
package app.auth.otp2

import android.view.View
import app.module3.ApiRegistry
import navigation.AuthNavigator

class ActivityDismissLambda(private val owner: SignInComponent) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.setupPrivacyPolicyClick()
        val context = owner.fragment.getActivity()
        if (context != null) {
            ApiRegistry.getPlatformApi(AuthNavigator::class.java).openPrivacyPolicyMeasures(context)
        }
    }
}
