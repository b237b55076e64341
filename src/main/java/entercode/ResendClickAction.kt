package entercode

import android.view.View
import com.miroro.glass.auth.ui.signup.riskengine.RiskBasedSignUpEnterCodeFragment

/** Resend button of the risk-based sign-up enter-code screen: asks for a new code. */
internal class ResendClickAction(private val fragment: RiskBasedSignUpEnterCodeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.resendCode()
    }
}
