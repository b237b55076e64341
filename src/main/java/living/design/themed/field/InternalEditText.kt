/*
 * LinearLayout base that forwards text, filters, IME options, input type, selection, focus, click
 * and listener calls to an optional EditText held in internalEditText. Until something assigns
 * that editor, setters do nothing and getters return null, 0 or false; focus and focus-listener
 * calls also reach the layout itself.
 */
package living.design.themed.field

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Base class for [Field] sub-classes which maintains interactions with an underlying [EditText]
 * instance [internalEditText].
 */
open class InternalEditText
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    // Null until assigned elsewhere; this class never adds it as a child.
    internal var internalEditText: EditText? = null

    // Keeps at most one filter of the given filter's exact class: for example [AllCaps,
    // LengthFilter(10)] plus LengthFilter(20) becomes [AllCaps, LengthFilter(20)], while a null or
    // empty array becomes just [LengthFilter(20)].
    protected fun addLengthFilter(filter: InputFilter.LengthFilter) {
        internalEditText?.let { editText ->
            val updatedFilters =
                editText.filters
                    ?.takeIf { it.isNotEmpty() }
                    ?.toMutableList()
                    ?.apply {
                        removeAll { it.javaClass == filter.javaClass }
                        add(filter)
                    }
                    ?.toTypedArray() ?: arrayOf<InputFilter>(filter)

            editText.filters = updatedFilters
        }
    }

    final override fun clearFocus() {
        internalEditText?.clearFocus()
        super.clearFocus()
    }

    open fun getText(): CharSequence? {
        return internalEditText?.text
    }

    fun getEditableText(): Editable? {
        return internalEditText?.editableText
    }

    open fun setText(value: CharSequence?) {
        internalEditText?.setText(value)
    }

    fun getFilters(): Array<InputFilter>? {
        return internalEditText?.filters
    }

    fun setFilters(value: Array<InputFilter>?) {
        internalEditText?.filters = value
    }

    fun getImeOptions(): Int {
        return internalEditText?.imeOptions ?: 0
    }

    fun setImeOptions(value: Int) {
        internalEditText?.imeOptions = value
    }

    fun getInputType(): Int {
        return internalEditText?.inputType ?: 0
    }

    fun setInputType(value: Int) {
        internalEditText?.inputType = value
    }

    fun getSelectionEnd(): Int {
        return internalEditText?.selectionEnd ?: 0
    }

    fun getSelectionStart(): Int {
        return internalEditText?.selectionStart ?: 0
    }

    final override fun hasFocus(): Boolean {
        return internalEditText?.hasFocus() == true || super.hasFocus()
    }

    fun setCursorVisible(value: Boolean) {
        internalEditText?.isCursorVisible = value
    }

    // Only the editor's click runs; listeners set on this layout itself are not invoked, and false
    // comes back when no editor exists.
    final override fun performClick(): Boolean {
        return internalEditText?.performClick() ?: false
    }

    // Set on both views, so the same listener can fire for the editor and for this layout.
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        internalEditText?.onFocusChangeListener = listener
        super.setOnFocusChangeListener(listener)
    }

    // Unlike focus listeners, key listeners go only to the editor.
    override fun setOnKeyListener(listener: OnKeyListener?) {
        internalEditText?.setOnKeyListener(listener)
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        internalEditText?.setOnEditorActionListener(listener)
    }
}
