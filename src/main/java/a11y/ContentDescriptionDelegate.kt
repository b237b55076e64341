package a11y

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Gives a view the content description that [describe] builds for its node: the parts it lists,
 * blank ones left out, joined in order. [describe] may also add actions to the node.
 */
class ContentDescriptionDelegate(
    private val describe: (AccessibilityNodeInfoCompat) -> List<CharSequence?>,
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.contentDescription = describe(info).filterNot { it.isNullOrBlank() }.joinToString(", ")
    }
}
