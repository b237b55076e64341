package app.stepup

import androidx.lifecycle.MutableLiveData
import app.result.Result2

/**
 * Posts a use-case result to one of the step-up view model's typed result live data. The auth use
 * cases emit untyped results, so the value is taken as the type the live data holds; posting lets
 * the collectors run off the main thread.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> MutableLiveData<Result2<T>>.update(value: Result2<*>) = postValue(value as Result2<T>)
