package seller.account.binding

import androidx.viewbinding.ViewBindings
import android.view.View

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.bindings.layouts.CompatLabelBinding

/**
 * Inflates the single label row detached from parent.
 */
object SingleTextViewBinder : (LayoutInflater, ViewGroup) -> CompatLabelBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CompatLabelBinding {
        val view = inflater.inflate(
            R.layout.single_text_view, parent, false
        )
        // Fails fast with the resource name if the label view is absent.
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.label)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.label)}")

        // The cast assumes the single_text_view root is a LinearLayoutCompat.
        return CompatLabelBinding(view as LinearLayoutCompat, textView)
    }
}
