/*
 * Inflates the header list-item layout without attaching it to the container, fails fast if the
 * title TextView is absent, and wraps the root as a ConstraintBinding.
 */
package lanlelor

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import seller.ui.binding.ConstraintBinding

val NotificationHeaderBinder: (LayoutInflater, ViewGroup) -> ConstraintBinding =
  { inflater, container ->
    val view = inflater.inflate(R.layout.list_item_header, container, false)
    if (view.findViewById<TextView>(R.id.txt_header_title) == null) {
        // The full resource name makes the exception say which view is missing.
        val resName = view.resources.getResourceName(R.id.txt_header_title)
        throw NullPointerException("Missing required view with ID: $resName")
    }
    ConstraintBinding(view as ConstraintLayout)
}
