/*
 * A multi-line text input built on TextInputLayout. It creates a TextInputEditText from the same
 * attrs, gives it a generated id and adds it at full width. It then reads the label from the
 * TextAreaInputLayout styleable attributes. The typed array is recycled in a finally block, so it
 * is released even if reading fails.
 */
package living.design.widget.textfield

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import living.design.R

class TextArea @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, declaredStyleAttribute: Int = R.attr.textAreaStyle) : TextInputLayout(context, attrs, declaredStyleAttribute, R.style.Widget_Defense_TextArea) {
    private val editText: TextInputEditText = TextInputEditText(context, attrs)

    override fun getEditText(): TextInputEditText = editText

    init {
        editText.id = View.generateViewId()
        addView(editText, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TextAreaInputLayout, declaredStyleAttribute, 0)
        try {
            label = attributes.getString(R.styleable.TextAreaInputLayout_label)
        } finally {
            attributes.recycle()
        }
    }
}
