package enterphone

import android.view.View
import com.miroro.glass.auth.ui.signup.riskengine.RiskBasedSignUpEnterPhoneFragment

/** Submit button of the risk-based sign-up enter-phone screen: sends the phone number entered. */
internal class SubmitClickListener(private val fragment: RiskBasedSignUpEnterPhoneFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.submitPhoneNumber()
    }
}
