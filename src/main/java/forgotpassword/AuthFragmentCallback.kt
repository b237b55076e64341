/*
 * Runs one of two callbacks, chosen by the mode given at construction. Mode 0 ignores its
 * argument, casts the target to ForgotEnterNewPasswordFragment and reports the createNewPassword
 * page in the account context. Any other mode casts the argument to PageSubscriber and the target
 * to LoginFragment, then attaches a login page reporter and a login parameter reporter. A target
 * or argument of another type fails its cast with ClassCastException.
 */
package forgotpassword

import analytics.pageview.PageSubscriber
import app.auth.otp2.LoginPageReporter
import app.auth.otp2.LoginParamsReporter
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.fyp.ForgotEnterNewPasswordFragment
import com.miroro.glass.auth.ui.signIn.LoginFragment

class AuthFragmentCallback(private val target: AuthBaseFragment, private val mode: Int) : Function1<Any?, Unit> 
{
    override fun invoke(value: Any?)
    {
        when (this.mode)
        {
            0 ->
            {
                var fragment : ForgotEnterNewPasswordFragment = target as ForgotEnterNewPasswordFragment
                fragment.trackPage(PageEnum.createNewPassword, ContextNames.accountContext, null)
            }
            else ->
            {
                val subscriber : PageSubscriber = value as PageSubscriber
                var fragment : LoginFragment = target as LoginFragment
                subscriber.observe(LoginPageReporter(fragment))
                subscriber.setListener(LoginParamsReporter(fragment))
            }
        }
    }
}
