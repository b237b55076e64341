/*
 * A bottom sheet toolbar view that inflates its layout into itself and shows a title and a close
 * button. The close button gets one fixed internal listener in init. That listener forwards each
 * click to whatever closeClickListener holds at click time, so callers can set or clear it later
 * without touching the button. setTitle updates the text, visibility and accessibility pane title,
 * then notifies onTitleChange.
 */
package living.design.bottomsheet

import androidx.core.view.ViewCompat
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.view.CallbackQueue
import living.design.databinding.LivingDesignToolbarBaseSheetBinding

class BaseSheetToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val stateHelper = CallbackQueue()

    /**
     * Inflated with this view as parent during construction, so the bound views exist before init
     * wires the close button.
     */
    val binding = LivingDesignToolbarBaseSheetBinding.inflate(LayoutInflater.from(context), this)

    val title: CharSequence? get() = binding.titleView.text

    var closeClickListener: OnClickListener? = null

    /**
     * Called at the end of every setTitle, after the new text is in place.
     */
    internal var onTitleChange: ((BaseSheetToolbar) -> Unit)? = null

    var accessibilityTitle: CharSequence?
        get() = ViewCompat.getAccessibilityPaneTitle(binding.titleView)
        set(title: CharSequence?) {
            ViewCompat.setAccessibilityPaneTitle(binding.titleView, title)
        }

    init {
        binding.closeButton.setOnClickListener(CloseClickListener())
    }

    fun setTitle(title: CharSequence?) {
        binding.titleView.text = title
        // A null title hides the view as INVISIBLE rather than GONE, so it keeps its layout space;
        // an empty string stays VISIBLE.
        binding.titleView.visibility = if (title != null) VISIBLE else INVISIBLE
        accessibilityTitle = title
        // Runs last, so a callback reading title sees the new text.
        onTitleChange?.invoke(this)
    }

    fun setOnCloseListener(listener: OnClickListener?) {
        closeClickListener = listener
    }

    fun setCloseVisibility(visible: Boolean) {
        binding.closeButton.visibility = if (visible) VISIBLE else INVISIBLE
    }

    fun setAccessibilityHeadingTitle(isHeading: Boolean = true) {
        ViewCompat.setAccessibilityHeading(binding.titleView, isHeading)
    }

    internal inner class CloseClickListener : OnClickListener {
        override fun onClick(v: View?) {
            closeClickListener?.onClick(v)
        }
    }
}
