/*
 * Immutable view state holding a subscribe button's text, accessibility description and style.
 */
package subscribe

import viewstate.ViewState

data class SubscribeButtonViewState(
    val buttonText: CharSequence,
    val contentDescription: String?,
    val style: SubscribeButtonStyle?
) : ViewState {
}
