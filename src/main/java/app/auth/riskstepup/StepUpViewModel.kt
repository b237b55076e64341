package app.auth.riskstepup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Result2
import kotlinx.coroutines.CoroutineScope

/**
 * The risk step-up send-code screen's state, shared across its activity: the reset-option flow
 * posts each state of its send-code request to [resultState] (on the main thread, through its
 * flow collectors), and the screen observes them as [resetCodeResult].
 */
class StepUpViewModel : ViewModel() {
    val resultState = MutableLiveData<Result2<*>>()

    val resetCodeResult: LiveData<Result2<*>> get() = resultState

    /** The scope the reset-option flow runs in, so it ends with this view model. */
    fun getScope(): CoroutineScope = viewModelScope
}
