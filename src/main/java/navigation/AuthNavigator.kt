package navigation

import android.content.Context
import app.module3.PlatformApi

/**
 * Opens the account and legal pages that the sign-in and sign-up screens link to. The legal
 * module registers the implementation.
 */
interface AuthNavigator : PlatformApi {
    /** Opens the page that the auth screens' action link names. */
    fun navigate(context: Context)

    fun openHelp(context: Context)

    fun openSignIn(context: Context)

    fun openTermsOfUse(context: Context)

    fun openMobileTerms(context: Context)

    fun openPrivacyPolicy(context: Context)

    fun openPrivacyPolicyMeasures(context: Context)
}
