/*
 * A centred, focusable text view for a countdown, whose accessibility node reports
 * infoContentDescription in place of the text it displays. The delegate reads the field each time
 * node info is built, so assigning a new value changes the next announcement without re-installing
 * anything.
 */
package glass.platform.design.components

import androidx.core.view.AccessibilityDelegateCompat
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.textview.MaterialTextView
import ui.animation.AccessibilityDelegates

/**
 * Text view for a countdown timer that reports [infoContentDescription] to accessibility services.
 */
class WcpTimer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr, 0) {

    /**
     * Stored for callers; nothing in this class starts, stops or reads the timer.
     */
    var countDownTimer: CountDownTimer? = null
    var infoContentDescription: CharSequence = ""

    init {
        // Change importantForAccessibility value to yes, so timer value can be announced
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        // Focusable, so accessibility focus can rest on the timer itself.
        isFocusable = true
        gravity = Gravity.CENTER

        AccessibilityDelegates.installDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Blanking the node text leaves only the description to be read, so the raw digits
                // on screen are not announced as well.
                info.setText("")
                info.setContentDescription(infoContentDescription)
            }
        })
    }

    var duration: Long = 0

    fun setUnitTimer(isUnit: Boolean) {}
}
