/*
 * View state carrying an optional wrapped content value, which is null by default.
 */
package app.state4

import viewstate.ViewState

data class LazyContentAwareViewState<T>(
    val lazyContentState: GenericWrapperA<T>? = null
) : ViewState
