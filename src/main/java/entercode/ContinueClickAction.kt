package entercode

import android.view.View
import com.miroro.glass.auth.ui.signup.riskengine.RiskBasedSignUpEnterCodeFragment

/** Continue button of the risk-based sign-up enter-code screen: submits the code entered. */
internal class ContinueClickAction(private val fragment: RiskBasedSignUpEnterCodeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.submitCode()
    }
}
