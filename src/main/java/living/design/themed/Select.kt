package living.design.themed

import androidx.core.view.ViewCompat

import android.content.Context
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.LinearLayout

import com.google.android.material.textfield.MaterialAutoCompleteTextView

import forgotpassword.VerificationCodeClickListener

import living.design.themed.field.Field

import ui.listeners.FieldAccessibilityDelegate
import ui.listeners.SelectItemListener
import ui.listeners.SelectTouchListener

/**
 * A customizable select field.
 */
open class Select @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.fieldSelectStyle
) : Field(context, attrs, defStyleAttr) {

    /**
     * Runs before the edit text is created and added, since property initializers and init blocks
     * execute in declaration order.
     */
    init {
        setEndIconMode(EndIconMode.DROPDOWN_MENU)
    }

    /**
     * Text view to display the select field.
     */
    @JvmField
    val editText: MaterialAutoCompleteTextView =
        MaterialAutoCompleteTextView(context, attrs).apply {
            id = View.generateViewId()
            // No input type and no key listener make the field read-only, so a value can only come
            // from the dropdown.
            inputType = EditorInfo.TYPE_NULL
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            keyListener = null
            isFocusable = true
            isFocusableInTouchMode = true
            maxLines = 1

        }

    /**
     * A value of -1 or any index outside the adapter clears the text; setting it before items has
     * no visible effect because there is no adapter yet.
     */
    var selection: Int = -1
        set(value) {
            field = value
            editText.adapter?.let {
                // Passing false sets the text without filtering, so the dropdown does not open or
                // narrow its list.
                editText.setText(
                    if (value >= 0 && value < it.count) it.getItem(value).toString() else "", false
                )
            }
        }

    var items: kotlin.collections.List<String> = emptyList()
        set(value) {
            field = value
            // Replacing the items does not reapply selection, so the shown text can stay from the
            // previous list.
            editText.setAdapter(
                ArrayAdapter(
                    this@Select.context, DEFAULT_ADAPTER_LAYOUT, value
                )
            )
        }

    init {
        addView(
            editText, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )

        ViewCompat.setAccessibilityDelegate(this, FieldAccessibilityDelegate(this))
    }

    /**
     * Returns the transformation method of the edit text view.
     */
    val transformationMethod: TransformationMethod?
        get() = editText.transformationMethod

    /**
     * Returns the text from the edit text view.
     */
    override fun getText(): CharSequence {
        // Returns a copy of the current text as a String, not the live editable.
        return editText.text.toString()
    }

    /**
     * Sets the focusable in touch mode.
     */
    override fun setFocusableInTouchMode(focusableInTouchMode: Boolean) {
        // Applied only to the inner edit text; the container's own setting is left unchanged.
        editText.isFocusableInTouchMode = focusableInTouchMode
    }

    /**
     * Sets the listener for a click action on the edit text view.
     */
    fun setOnClickListener(onClicked: (View) -> Unit) {
        editText.setOnClickListener(VerificationCodeClickListener(onClicked, 1))
    }

    /**
     * Sets the listener to apply when an item is selected from the list.
     */
    fun setOnItemSelectedListener(onItemSelected: (String, Int) -> Unit) {
        editText.setOnItemClickListener(SelectItemListener(this, onItemSelected))
    }

    /**
     * Sets the listener for a touch action on the edit text view.
     */
    fun setOnTouchListener(onItemTouched: (View, MotionEvent) -> Boolean) {
        editText.setOnTouchListener(SelectTouchListener(onItemTouched))
    }

    /**
     * Sets a text to the edit text view.
     */
    override fun setText(value: CharSequence?) {
        editText.setText(value, false)
    }

    internal companion object {
        @JvmField
        val DEFAULT_ADAPTER_LAYOUT = R.layout.le_select_item
    }
}
