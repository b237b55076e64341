/*
 * Same structure as TextArea but defaulting to livingDesignTextFieldStyle: the constructor adds an
 * inner TextInputEditText, built from the caller's attributes, that fills the width and wraps its
 * content height.
 */
package living.design.themed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import living.design.themed.field.Field

open class TextField
@JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleAttributeSet: Int = R.attr.livingDesignTextFieldStyle,
) : Field(context, attributeSet, styleAttributeSet) {

    internal val editText: TextInputEditText =
        TextInputEditText(context, attributeSet).apply { id = View.generateViewId() }

    init {
        addView(
            editText,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )
    }

    fun setSelection(start: Int, stop: Int) {
        internalEditText?.setSelection(start, stop)
    }

    fun setSelection(index: Int) {
        internalEditText?.setSelection(index)
    }

    // Registered on the inner editor as well because it handles taps on its own area, so the
    // container's listener alone would miss them.
    override fun setOnClickListener(listener: OnClickListener?) {
        internalEditText?.setOnClickListener(listener)
        super.setOnClickListener(listener)
    }
}
