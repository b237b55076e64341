package seller.account.binding

import androidx.viewbinding.ViewBindings
import android.view.View

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.bindings.layouts.TextRowBinding

/**
 * Inflates the text row without attaching it to parent, as list items need.
 */
object TextRowBinder : (LayoutInflater, ViewGroup) -> TextRowBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): TextRowBinding {
        val view = inflater.inflate(
            R.layout.text_row, parent, false
        )
        // Fails fast with the resource name if the layout lacks the value view.
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.value)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.value)}")
        // The cast assumes the text_row root is a LinearLayoutCompat; another root type throws
        // ClassCastException.
        return TextRowBinding(view as LinearLayoutCompat, textView)
    }
}
