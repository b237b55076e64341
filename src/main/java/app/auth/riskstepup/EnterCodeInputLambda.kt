/*
 * A (String) -> Unit callback that passes each entered code string to the fragment's onCodeInput.
 */
package app.auth.riskstepup

import com.miroro.glass.auth.ui.signIn.riskengine.RiskBasedMelleRoEnterCodeFragment

class EnterCodeInputLambda(
    private val fragment:RiskBasedMelleRoEnterCodeFragment
):(String) -> Unit {
    override fun invoke(input: String) {
        fragment.onCodeInput(input)
    }
}
