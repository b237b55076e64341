/*
 * Base view model that gives subclasses a coroutine scope combining viewModelScope with a
 * diagnostics exception handler for the given owner.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import diagnostics2.Diagnostics
import diagnostics2.LogExceptionHandler
import events.EventSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus

abstract class ScopedViewModel(
    owner: String
) : ViewModel() {

    val context: LogExceptionHandler =
        Diagnostics.forOwner(
            EventSource.PLATFORM,
            owner
        )

    /**
     * Built on first access, the scope is cancelled together with viewModelScope when the view
     * model is cleared.
     */
    val scope: CoroutineScope by lazy {
        viewModelScope + context
    }
}
