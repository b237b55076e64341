package auth.password

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import app.result.Result2
import app.viewmodel.ScopedViewModel
import kotlinx.coroutines.CoroutineScope
import lifecycle.EventLiveData
import lifecycle.createEventLiveData

/**
 * The reset-options screen's view model: sends the reset code by the option the user picked
 * (forgotPasswordCollectJob, launched on [coroutineScope]) and carries the screen's navigation.
 */
class ForgotResetOptionsViewModel : ScopedViewModel("ForgotResetOptionsViewModel") {
    /** The scope that the screen's continue button launches the send-code request on. */
    val coroutineScope: CoroutineScope
        get() = scope

    /** Every state of the last send-code request, posted by forgotPasswordCollectJob. */
    val resultLiveData: MutableLiveData<Result2<Any?>> = MutableLiveData()

    /** The send-code request's states as one-off events, for the screen to handle each once. */
    val sendResetCodeEvent: EventLiveData<Result2<Any?>> = resultLiveData.createEventLiveData()

    /** Where the screen goes next, posted once the code was sent. */
    val navigationEvent: MutableLiveData<NavDirections> = MutableLiveData()
}
