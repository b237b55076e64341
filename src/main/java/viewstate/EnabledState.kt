package viewstate

/** A view state that only says whether its view is enabled. */
data class EnabledState(val isEnabled: Boolean) : ViewState
