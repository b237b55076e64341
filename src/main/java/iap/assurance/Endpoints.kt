package iap.assurance

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import auth.mapper.AccountDetailsInfo

/**
 * Where a verification form's view model takes the member's account details: [collectState] puts
 * each state of the auth component's step-up store in [stateHolder].
 */
class Endpoints(accountDetails: MutableLiveData<Result2<AccountDetailsInfo>>) {
    val stateHolder = StateHolder(accountDetails)

    class StateHolder(private val accountDetails: MutableLiveData<Result2<AccountDetailsInfo>>) {
        /** Posts [value], a state of the account details, to the form. */
        @Suppress("UNCHECKED_CAST")
        fun update(value: Result2<*>) = accountDetails.postValue(value as Result2<AccountDetailsInfo>)
    }
}
