package living.design.widget.textfield

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import app.ui.listeners.TextInputHelper
import living.design.R

class TextField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, declaredStyleAttribute: Int = R.attr.textFieldStyle) : TextInputLayout(context, attrs, declaredStyleAttribute, R.style.Widget_Defense_TextField) {
    private val editText: TextInputEditText = TextInputEditText(context, attrs)

    /** A text area nested in the field, whose edit text is then the field's input. */
    private var textArea: TextArea? = null

    override fun getEditText(): TextInputEditText {
        return textArea?.editText ?: editText
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (child is TextArea) {
            textArea = child
            editText.visibility = View.GONE
        }
    }

    init {
        // A fresh id keeps several TextFields in one layout from clashing over saved state.
        editText.id = View.generateViewId()
        addView(editText, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TextFieldInputLayout, declaredStyleAttribute, 0)
        val size = try {
            // Size defaults to 1 when not set. A value of 0 gives the compact icon padding below.
            val value = attributes.getInt(R.styleable.TextFieldInputLayout_size, 1)
            label = attributes.getString(R.styleable.TextFieldInputLayout_label)
            // Without the attribute the input type keeps the value the edit text already has.
            editText.inputType = attributes.getInt(R.styleable.TextFieldInputLayout_textFieldInputType, editText.inputType)
            value
        } finally {
            attributes.recycle()
        }

        TextInputHelper.updateIconPadding(this, size == 0)
    }

    /**
     * Makes the field a read-only picker: no typing and no keyboard, with a drop-down arrow as its
     * end icon.
     */
    fun configureAsDropdown() {
        editText.inputType = InputType.TYPE_NULL
        editText.isFocusable = false
        editText.isCursorVisible = false
        endIconMode = END_ICON_CUSTOM
        setEndIconDrawable(com.google.android.material.R.drawable.mtrl_dropdown_arrow)
    }

    fun setIconClickListener(listener: View.OnClickListener) {
        setEndIconOnClickListener(listener)
    }

    /** The field's label, shown as the floating hint; the call form of [label] for Kotlin callers. */
    @JvmName("setLabelText")
    fun setLabel(label: CharSequence?) {
        hint = label
    }
}
