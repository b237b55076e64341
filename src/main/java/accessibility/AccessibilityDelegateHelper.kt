package accessibility

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Sets accessibility delegates and actions on views through ViewCompat, so they work on every API
 * level that the app supports.
 */
object AccessibilityDelegateHelper {

    /** Replaces the view's accessibility delegate; null removes it. */
    @JvmStatic
    fun setDelegate(view: View, delegate: AccessibilityDelegateCompat?) {
        ViewCompat.setAccessibilityDelegate(view, delegate)
    }

    /**
     * Gives the view a delegate whose content description is read from [description] each time
     * the node is built, so later changes of the text are announced.
     */
    @JvmStatic
    fun setDelegate(view: View, description: () -> CharSequence?) {
        setDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = description()
            }
        })
    }

    /** Makes accessibility services' click on the view run [listener] with the view. */
    @JvmStatic
    fun setClickAction(view: View, listener: View.OnClickListener) {
        ViewCompat.replaceAccessibilityAction(
            view,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            null
        ) { target, _ ->
            listener.onClick(target)
            true
        }
    }
}

/** Extension form of [AccessibilityDelegateHelper.setDelegate]: replaces this view's delegate; null removes it. */
fun View.setAccessibilityDelegateCompat(delegate: AccessibilityDelegateCompat?) {
    AccessibilityDelegateHelper.setDelegate(this, delegate)
}
