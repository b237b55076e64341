package feedback

import app.result.Result2
import auth.recovery.PinDetails
import app.auth2.AuthComponent
import app.module3.ApiRegistry
import buildinfo.BuildConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ObserveUpdatesLambda(val viewModel: VerifyPinViewModel, val tag: String) :
  suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope)  {

    // Each emitted value is cast to Result2 before publishing; a value of any other type throws
    // ClassCastException and ends the collection.
    class UpdateCollector : FlowCollector<Any?> {
      override suspend fun emit(value: Any?) {
        viewModel.pinState.postValue(value as Result2<PinDetails>)
      }
    }

    // The joined string is not used; only the call itself is made
    if (BuildConfig.getInstance().isApp().not())
      viewModel.pins.joinToString("")

    val loginUseCase =
        ApiRegistry.requireApi(AuthComponent::class.java).buildVerifyPinUseCase(viewModel.pins.joinToString(""), tag).execute()

    // Suspends until the verify request completes, so this invocation only returns when the
    // observed flow ends.
    loginUseCase.collect(UpdateCollector())
  }
}
