package forgotpassword

import com.miroro.glass.auth.ui.fyp.ForgotSkipOrChangePasswordFragment

// Hands the current password rules to the rules view, which reports changes through UpdateStateLambda.
internal class CollectPasswordStateLambda(
    val fragment: ForgotSkipOrChangePasswordFragment
) : () -> Unit {
    /**
     * Each call passes a new UpdateStateLambda bound to this fragment, together with the
     * change-flow flag.
     */
    override fun invoke() {
        fragment.binding.newPasswordView.validateRules(
            fragment.passwordRules,
            fragment.isChangePasswordFlow,
            UpdateStateLambda(fragment)
        )
    }
}
