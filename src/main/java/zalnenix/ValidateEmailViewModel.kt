/*
 * Holds the validation outcome. ValidateCodeCoroutine writes validationResult, and the screen
 * observes stateFlow, an event wrapper built lazily on first access.
 */
package zalnenix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.result.Result2
import app.viewmodel.ScopedViewModel
import lifecycle.EventLiveDataFactory

class ValidateEmailViewModel :
    ScopedViewModel(owner = "ValidateZalneNixViewModel") {

    val validationResult = MutableLiveData<Result2<Boolean>>()

    val stateFlow: LiveData<Result2<Boolean>> by lazy {
        EventLiveDataFactory.createEventLiveData(validationResult)
    }
}
