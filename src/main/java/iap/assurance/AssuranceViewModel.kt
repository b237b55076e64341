package iap.assurance

import app.viewmodel.ScopedViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Base of the verification (assurance) form view models: their collection is launched in [scope]
 * on [dispatcher], so it ends with the view model.
 */
abstract class AssuranceViewModel(
    name: String,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ScopedViewModel(name) {

    /** The name given at construction, the tag of the view model's log lines. */
    @JvmField
    val logTag: String = name

    /** The view model's scope, tagged with its diagnostics handler. */
    fun scope(): CoroutineScope = scope
}
