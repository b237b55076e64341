/*
 * On each focus change, shows the clear button only while the bar is focused and linkButtonEnabled
 * is set, resizes the view that changed focus and refreshes the edit text.
 */
package app.design.glue

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import glass.platform.design.components.WcpLinkButton
import glass.platform.design.components.WcpSearchBar

internal class SearchBarFocusListener(
  private val clearButton: WcpLinkButton,
  private val searchBar: WcpSearchBar,
  private val editText: EditText,
) : View.OnFocusChangeListener {
  override fun onFocusChange(view: View, hasFocus: Boolean) {
    clearButton.setVisibility(
      if (searchBar.linkButtonEnabled && hasFocus) View.VISIBLE else View.GONE,
    )
    val layoutParams: ViewGroup.LayoutParams = view.getLayoutParams()
    // -1 is MATCH_PARENT; calling setLayoutParams after the change makes the new width take
    // effect.
    layoutParams.width = if (hasFocus) 0 else -1
    view.setLayoutParams(layoutParams)
    WcpSearchBar.refreshEditText(editText)
  }
}
