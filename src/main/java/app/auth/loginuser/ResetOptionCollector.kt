/*
 * Forwards each flow emission to the view model's resetOptionsV2LiveData, cast to a Result2 of
 * UserIdentity.
 */
package app.auth.loginuser

import app.result.Result2
import auth.mapper.UserIdentity
import kotlinx.coroutines.flow.FlowCollector

class ResetOptionCollector<T>(
    private val viewModel: LoginUserViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        viewModel.resetOptionsV2LiveData.postValue(value as Result2<UserIdentity>)
    }
}
