package living.design.themed.field

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import field.support.CustomEndIconDelegate
import field.support.NoEndIconDelegate
import field.support.EndIconClickDispatcher
import field.support.EndIconDelegate
import field.support.HelperTextController

/**
 * Input field of the design system: a label above a box that holds the edit text a subclass adds
 * and an end icon, with a helper or error text below. The end icon's behaviour comes from an
 * [EndIconDelegate] chosen by [setEndIconMode]; an error replaces the helper text while it shows.
 */
open class Field @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class EndIconMode { NONE, CUSTOM, PASSWORD_TOGGLE, CLEAR_TEXT, DROPDOWN_MENU }

    /** What made the field's text go away. */
    enum class EventType { CLEAR_TEXT, SET_TEXT }

    fun interface EditTextAttachedListener {
        fun onEditTextAttached(field: Field)
    }

    /** Told the mode the end icon had before it changed. */
    fun interface OnEndIconChangedListener {
        fun onEndIconChanged(field: Field, endIconMode: EndIconMode)
    }

    fun interface OnClearTextListener {
        fun onClearText(field: Field, eventType: EventType)
    }

    /**
     * Reads the field as one node: its text (or the label when empty), the label as hint and the
     * error, which also marks the content invalid.
     */
    open class BaseAccessibilityDelegate(private val field: Field) : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val text = field.internalEditText?.text
            val label = field.label
            info.text = if (!text.isNullOrEmpty()) text else label
            info.hintText = label
            val error = field.error
            if (!error.isNullOrEmpty()) {
                info.error = error
                info.isContentInvalid = true
            }
        }
    }

    private val labelView: TextView = AppCompatTextView(context)
    private val inputBox: LinearLayout = LinearLayout(context)
    private val indicators: HelperTextController = HelperTextController(this)

    @get:JvmName("getEndIconView\$living_design_3_5_release")
    internal val endIconView: CheckableImageButton = CheckableImageButton(context)

    @get:JvmName("getInternalEditText\$living_design_3_5_release")
    internal var internalEditText: EditText? = null
        private set

    @JvmField
    val endIconClickListeners: LinkedHashSet<View.OnClickListener?> = LinkedHashSet()

    @JvmField
    val editTextAttachedListeners: LinkedHashSet<EditTextAttachedListener> = LinkedHashSet()

    @JvmField
    val endIconChangedListeners: LinkedHashSet<OnEndIconChangedListener> = LinkedHashSet()

    @JvmField
    val clearTextListeners: LinkedHashSet<OnClearTextListener> = LinkedHashSet()

    @JvmField
    var endIconOnLongClickListener: View.OnLongClickListener? = null

    /** Tint of the end icon; [applyEndIconStyle] gives it to the icon. */
    var endIconStyle: ColorStateList? = null
        set(value) {
            field = value
            applyEndIconStyle(endIconView, value)
        }

    private var endIconMode: EndIconMode = EndIconMode.NONE
    private var endIconDelegate: EndIconDelegate? = null

    var label: CharSequence?
        get() = labelView.text
        set(value) {
            labelView.text = value
            labelView.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
        }

    var helperText: CharSequence?
        get() = indicators.helperText
        set(value) {
            val view = indicators.helperView ?: AppCompatTextView(context).also {
                it.visibility = GONE
                indicators.helperView = it
                indicators.addIndicatorView(it, HELPER_INDICATOR)
            }
            view.text = value
            indicators.helperText = value
            indicators.helperEnabled = !value.isNullOrEmpty()
            if (indicators.currentState != STATE_ERROR) {
                showIndicator(if (value.isNullOrEmpty()) STATE_NONE else STATE_HELPER)
            }
        }

    var error: CharSequence?
        get() = if (indicators.errorEnabled) indicators.errorText else null
        set(value) {
            val view = indicators.errorView ?: AppCompatTextView(context).also {
                it.visibility = GONE
                it.setTextColor(ERROR_COLOR)
                indicators.errorView = it
                indicators.addIndicatorView(it, ERROR_INDICATOR)
            }
            view.text = value
            indicators.errorText = value
            indicators.errorEnabled = !value.isNullOrEmpty()
            showIndicator(
                when {
                    !value.isNullOrEmpty() -> STATE_ERROR
                    indicators.helperEnabled -> STATE_HELPER
                    else -> STATE_NONE
                }
            )
        }

    var endIconDrawable: Drawable?
        get() = endIconView.drawable
        set(value) {
            endIconView.setImageDrawable(value)
            applyEndIconStyle(endIconView, endIconStyle)
        }

    var endIconContentDescription: CharSequence?
        get() = endIconView.contentDescription
        set(value) {
            endIconView.contentDescription = value
        }

    var isEndIconVisible: Boolean
        get() = endIconView.visibility == VISIBLE
        set(value) {
            endIconView.visibility = if (value) VISIBLE else GONE
        }

    var isEndIconCheckable: Boolean
        get() = endIconView.checkable
        set(value) {
            endIconView.checkable = value
        }

    init {
        orientation = VERTICAL
        labelView.visibility = GONE
        super.addView(labelView, -1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        inputBox.orientation = HORIZONTAL
        inputBox.gravity = Gravity.CENTER_VERTICAL
        inputBox.addView(endIconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        endIconView.visibility = GONE
        endIconView.background = null
        endIconView.setOnClickListener(EndIconClickDispatcher(this))
        super.addView(inputBox, -1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        updateEditTextBackground()

        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint), defStyleAttr, 0).run {
            try {
                label = getText(0)
            } finally {
                recycle()
            }
        }
        setEndIconMode(EndIconMode.NONE)
    }

    /** An edit text goes into the box, before the end icon; other views are stacked below. */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child is EditText) {
            inputBox.addView(child, 0, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            internalEditText = child
            child.background = null
            editTextAttachedListeners.toList().forEach { it.onEditTextAttached(this) }
            updateEditTextBackground()
        } else {
            super.addView(child, index, params)
        }
    }

    open fun getText(): CharSequence? = internalEditText?.text

    open fun setText(value: CharSequence?) {
        internalEditText?.setText(value)
        if (value.isNullOrEmpty()) {
            clearTextListeners.toList().forEach { it.onClearText(this, EventType.SET_TEXT) }
        }
    }

    /** Removes the text the way the clear icon does, telling the clear-text listeners. */
    fun clearText() {
        internalEditText?.text?.clear()
        clearTextListeners.toList().forEach { it.onClearText(this, EventType.CLEAR_TEXT) }
    }

    fun setEndIconMode(mode: EndIconMode) {
        val previous = endIconMode
        endIconDelegate?.reset()
        endIconMode = mode
        endIconDelegate = when (mode) {
            EndIconMode.NONE -> NoEndIconDelegate(this)
            EndIconMode.CUSTOM -> CustomEndIconDelegate(this)
            EndIconMode.PASSWORD_TOGGLE -> PasswordToggleEndIconDelegate(this)
            EndIconMode.CLEAR_TEXT -> ClearTextEndIconDelegate(this)
            EndIconMode.DROPDOWN_MENU -> DropdownMenuEndIconDelegate(this)
        }.also { it.setUp() }
        isEndIconVisible = mode != EndIconMode.NONE
        endIconChangedListeners.toList().forEach { it.onEndIconChanged(this, previous) }
    }

    fun setEndIconActivated(activated: Boolean) {
        endIconView.isActivated = activated
    }

    fun setEndIconOnLongClickListener(listener: View.OnLongClickListener?) {
        endIconOnLongClickListener = listener
        setIconOnLongClickListener(endIconView, listener)
    }

    /** Outlines the input box, in the error colour while an error shows. */
    fun updateEditTextBackground() {
        val metrics = resources.displayMetrics
        inputBox.background = GradientDrawable().apply {
            cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, metrics)
            setStroke(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, metrics).toInt(),
                if (error.isNullOrEmpty()) OUTLINE_COLOR else ERROR_COLOR
            )
        }
    }

    /** Gives the label the error colour while an error shows. */
    fun updateTextInputBoxState() {
        if (error.isNullOrEmpty()) {
            labelView.setTextColor(LABEL_COLOR)
        } else {
            labelView.setTextColor(ERROR_COLOR)
        }
    }

    private fun showIndicator(state: Int) {
        indicators.pendingState = state
        indicators.animateStateChange(indicators.currentState, state, false)
    }

    companion object {
        /** Default style resource of a field: none, its look is built in code. */
        const val DEF_STYLE_RES: Int = 0

        private const val STATE_NONE = 0
        private const val STATE_HELPER = 1
        private const val STATE_ERROR = 2

        // Helper and error texts share the frame below the box (HelperTextController ids 0 and 1).
        private const val ERROR_INDICATOR = 0
        private const val HELPER_INDICATOR = 1

        private const val OUTLINE_COLOR = 0xFF909196.toInt()
        private const val LABEL_COLOR = 0xFF2E2F32.toInt()
        private const val ERROR_COLOR = 0xFFDE1C24.toInt()

        @JvmStatic
        fun applyEndIconStyle(endIconView: CheckableImageButton, style: ColorStateList?) {
            endIconView.imageTintList = style
        }

        /** A long-click listener makes the icon long-clickable; null makes it plain again. */
        @JvmStatic
        fun setIconOnLongClickListener(iconView: CheckableImageButton, listener: View.OnLongClickListener?) {
            iconView.setOnLongClickListener(listener)
            iconView.isLongClickable = listener != null
        }
    }
}
