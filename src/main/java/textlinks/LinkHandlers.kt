package textlinks

import android.widget.TextView
import app.listeners.DebouncedClickUtils

/** Hands clicks on the text view to [handler], debounced so that a repeated tap acts once. */
fun TextView.applyLinkHandler(handler: (android.view.View) -> Unit) {
    DebouncedClickUtils.setDebouncedClickListener(this) { handler(it) }
}
