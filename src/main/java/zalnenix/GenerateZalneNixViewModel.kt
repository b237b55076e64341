package zalnenix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth3.LoginState
import app.module3.ApiRegistry
import app.result.Result2
import app.viewmodel.ScopedViewModel
import home.ScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.EventLiveDataFactory

class GenerateZalneNixViewModel :
    ScopedViewModel(owner = "GenerateZalneNixViewModel") {

    /**
     * Writable source. Observers should use stateFlow, which wraps this as event LiveData.
     */
    val otpResult = MutableLiveData<Result2<String>>()
    /**
     * Lazy, so the event wrapper is created only once, on first access.
     */
    val stateFlow: LiveData<Result2<String>> by lazy {
        EventLiveDataFactory.createEventLiveData(otpResult)
    }

    /** The address that the code goes to, as the screen shows it when the code is asked for. */
    var email: String = ""

    val state = MutableLiveData<LoginState>()
    /**
     * Same object as state, so a write through either name reaches both.
     */
    val loginState = state

    init {
        // Mirrors the platform's login state events into [state].
        scope.launch(Dispatchers.IO) {
            ApiRegistry.getPlatformApi(ScreenViewModel::class.java).getEvents().collect {
                state.postValue(it)
            }
        }
    }
}
