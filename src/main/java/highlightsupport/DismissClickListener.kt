package highlightsupport

import android.content.Context
import android.view.View
import glass.platform.ui.components.view.highlight.Highlight

/**
 * A click on the highlight runs its dismiss callback, then dismisses it.
 */
class DismissClickListener(context: Context, private val highlight: Highlight) : View.OnClickListener {
    override fun onClick(view: View) {
        highlight.getOnDismissClick()?.invoke(view)
        highlight.dismiss()
    }
}
