/*
 * Field subclass that builds a TextInputEditText from the same XML attributes and adds it as a
 * full-width, content-height child during construction; selection and click-listener calls go to
 * the field's internalEditText and do nothing while it is null.
 */
package living.design.themed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import living.design.themed.field.Field

open class TextArea
@JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleAttributeSet: Int = R.attr.livingDesignTextAreaStyle,
) : Field(context, attributeSet, styleAttributeSet) {

    // Replaces any android:id read from the shared attributes, so the inner editor never carries
    // the outer field's id.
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

    override fun setOnClickListener(listener: OnClickListener?) {
        internalEditText?.setOnClickListener(listener)
        super.setOnClickListener(listener)
    }
}
