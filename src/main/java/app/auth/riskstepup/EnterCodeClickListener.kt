package app.auth.riskstepup

import android.view.View
import com.miroro.glass.auth.ui.signIn.riskengine.RiskBasedMelleRoEnterCodeFragment

/**
 * The primary button of the risk step-up code screen: submits the entered code once the passcode
 * is complete; an incomplete one shows the screen's alert instead.
 */
class EnterCodeClickListener(private val fragment: RiskBasedMelleRoEnterCodeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.hideKeyboard()
        fragment.runIfPasscodeValid(fragment.binding.passcodeView.input, fragment::sendOtp)
    }
}
