package accessibility

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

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

    /**
     * Moves the screen reader's focus to the view, so that it is read out next; with [afterLayout],
     * once the view has been laid out (a sheet that is just opening).
     */
    @JvmStatic
    fun requestAccessibilityFocus(view: View, afterLayout: Boolean) {
        if (afterLayout) {
            view.post { view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null) }
        } else {
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
    }

    @JvmStatic
    fun setContentDescription(view: View, description: CharSequence?) {
        view.contentDescription = description
    }

    /** Announces the view as checkable, in the given checked state. */
    @JvmStatic
    fun updateCheckedState(view: View, checked: Boolean) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isCheckable = true
                info.isChecked = checked
            }
        })
    }
}
