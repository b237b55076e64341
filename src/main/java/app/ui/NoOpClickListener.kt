package app.ui

import android.view.View

/**
 * Click listener that takes a tap and starts nothing: a price row keeps its clickable state (and
 * so its accessibility role) while it has no screen to open, and taps do not reach the tile under
 * it.
 */
class NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) = Unit
}
