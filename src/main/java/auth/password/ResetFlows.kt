package auth.password

import androidx.lifecycle.MutableLiveData
import app.analytics.info.AnalyticsInformation
import app.result.Result2
import app.viewmodel.ScopedViewModel
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.ResetOption
import kotlinx.coroutines.launch
import lifecycle.createEventLiveData

/**
 * The two ways out of the forgot password flow: a reset with a new password (ResetStartFlow) or
 * keeping the current one (ResetOptionFlow). Each flow posts its results to its own live data,
 * which the screen observes as one-off events.
 */
class ResetFlows : ScopedViewModel("ResetFlows") {
    val startFlow = MutableLiveData<Result2<*>>()
    val startResetOptionState = startFlow.createEventLiveData()

    val optionFlow = MutableLiveData<Result2<*>>()
    val resetOptionState = optionFlow.createEventLiveData()

    fun startResetStartFlow(
        loginInput: IdentityLoginIdentifier,
        password: String,
        resetOption: ResetOption,
        shouldFetchPhoneInfo: Boolean,
        analyticsInformation: AnalyticsInformation
    ) {
        scope.launch {
            ResetStartFlow(loginInput, password, resetOption, shouldFetchPhoneInfo, analyticsInformation, this@ResetFlows)()
        }
    }

    fun startResetOptionFlow(
        loginInput: IdentityLoginIdentifier,
        resetOption: ResetOption,
        shouldFetchPhoneInfo: Boolean,
        analyticsInformation: AnalyticsInformation
    ) {
        scope.launch {
            ResetOptionFlow(loginInput, resetOption, shouldFetchPhoneInfo, analyticsInformation, this@ResetFlows)()
        }
    }
}
