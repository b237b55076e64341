package app.ui.productgrid

import accessibility.AccessibilityDelegateHelper
import android.view.View

/**
 * Makes an accessibility click on a tile's title run [onClick], the same action as a tap on the
 * tile, so the title can be activated while it is the focused element.
 */
fun View.setPlmAccessibilityText(onClick: () -> Unit) {
    AccessibilityDelegateHelper.setClickAction(this) { onClick() }
}
