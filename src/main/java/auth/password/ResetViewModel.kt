package auth.password

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import app.result.ErrorResult
import app.result.Result2
import app.viewmodel.ScopedViewModel
import com.miroro.glass.auth.domain.ResetOption
import forgotpassword.ActionVerifyCodeToEnterNewPassword
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.EventLiveData
import lifecycle.createEventLiveData

/**
 * The reset-code screen's view model: checks the code that the user was sent by e-mail or SMS.
 */
class ResetViewModel : ScopedViewModel("ResetViewModel") {
    /** Where an accepted code goes on to: the new-password screen for the checked address and option. */
    private var accepted: NavDirections? = null

    /** Every state of the last code check, posted by resetPasswordCoroutine; an accepted code also posts [accepted] to navigationEvent. */
    val resultLive: MutableLiveData<Result2<Unit>> = object : MutableLiveData<Result2<Unit>>() {
        override fun postValue(value: Result2<Unit>?) {
            super.postValue(value)
            if (value is ErrorResult && value.result.isSuccess()) accepted?.let(navigationEvent::postValue)
        }
    }

    /** The code check's states as one-off events, for the screen to show each result once. */
    val verifyCode: EventLiveData<Result2<Unit>> = resultLive.createEventLiveData()

    /** Where the code screen goes next: the new-password screen after an accepted code, or back to the e-mail screen. */
    val navigationEvent: MutableLiveData<NavDirections> = MutableLiveData<NavDirections>()

    /** The navigation requests as one-off events, which the screen carries out. */
    val interactionEvents: EventLiveData<NavDirections> = navigationEvent.createEventLiveData()

    /** Checks [code], sent to the account of [email] by [resetOption]; the states arrive on [verifyCode]. */
    fun verifyRecoveryCode(email: String, resetOption: ResetOption, code: String) {
        accepted = ActionVerifyCodeToEnterNewPassword(email, resetOption, isFromFyp = true)
        scope.launch(Dispatchers.IO) {
            resetPasswordCoroutine(email, code, resetOption, this@ResetViewModel)
        }
    }
}
