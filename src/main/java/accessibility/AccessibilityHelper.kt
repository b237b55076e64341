package accessibility

import android.view.View
import androidx.core.view.ViewCompat

/** Sets what accessibility services announce for a view, through ViewCompat. */
object AccessibilityHelper {
    /** Marks the view as a heading, or clears the mark. */
    @JvmStatic
    fun setHeading(view: View, heading: Boolean) {
        ViewCompat.setAccessibilityHeading(view, heading)
    }

    /** The pane title that services announce when the view's pane appears or changes. */
    @JvmStatic
    fun setAccessibilityTitle(view: View, title: CharSequence?) {
        ViewCompat.setAccessibilityPaneTitle(view, title)
    }

    @JvmStatic
    fun getAccessibilityTitle(view: View): CharSequence? = ViewCompat.getAccessibilityPaneTitle(view)

    @JvmStatic
    fun setContentDescription(view: View, description: CharSequence?) {
        view.contentDescription = description
    }
}
