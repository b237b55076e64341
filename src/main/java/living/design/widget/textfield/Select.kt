/*
 * A read-only drop-down picker built on TextInputLayout. It creates its own
 * MaterialAutoCompleteTextView and adds it as a child. That view cannot be typed into, so its text
 * comes only from the adapter list set by setItems. Assigning selection turns a position into that
 * item's text and writes it without filtering. The listener setters wrap Kotlin lambdas in
 * listener objects and attach them to the inner view. Construction reads size and label from
 * styled attributes, adjusts icon padding and installs an accessibility delegate.
 */
package living.design.widget.textfield

import android.content.Context
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import app.ui.listeners.ClickListener
import app.ui.listeners.ItemClickListener
import app.ui.listeners.TextInputHelper
import app.ui.listeners.TouchListener
import living.design.R

class Select @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, declaredStyleAttribute: Int = R.attr.selectStyle) : TextInputLayout(context, attrs, declaredStyleAttribute, R.style.Widget_Defense_Select) {
    /**
     * The inner view is built with the same attrs as the layout, so XML attributes reach it too.
     */
    private val editText: MaterialAutoCompleteTextView = MaterialAutoCompleteTextView(context, attrs)

    /**
     * Position of the selected item, or -1 when nothing is selected.
     */
    var selection: Int = -1
        set(value) {
            // The position is stored even when no adapter is set yet, but then the text stays
            // unchanged. Setting items later does not reapply it.
            field = value
            val adapter = editText.adapter ?: return
            val text = input_select@{
                // With three items, selection = 2 shows the third item's text. Both -1 and 5 fall
                // outside 0 until 3 and clear the text to "".
                if (value >= 0 && value < adapter.count) {
                    return@input_select adapter.getItem(value).toString()
                } else {

                    return@input_select ""
                }
            }

            setText(text())
        }

    override fun getEditText(): MaterialAutoCompleteTextView = editText

    override fun setFocusableInTouchMode(focusableInTouchMode: Boolean) {
        editText.isFocusableInTouchMode = focusableInTouchMode
    }

    fun getText(): String = editText.text.toString()
    /**
     * Passing false skips filtering, so setting the text does not pop up the list.
     */
    fun setText(text: String) = editText.setText(text, false)
    fun setItems(items: List<String>) {
        // Each call builds a new adapter that replaces the previous items.
        val adapter = ArrayAdapter(context, R.layout.select_single_item, items)
        editText.setAdapter(adapter)
    }

    fun getTransformationMethod(): TransformationMethod? = editText.transformationMethod

    fun setOnItemSelectedListener(onItemSelected: (item: String, position: Int) -> Unit) {
        editText.onItemClickListener = ItemClickListener(onItemSelected, this)
    }

    fun setOnTouchListener(onItemTouched: (v: View, event: MotionEvent) -> Boolean) {
        editText.setOnTouchListener(TouchListener(onItemTouched))
    }

    fun setOnClickListener(onClicked: (v: View) -> Unit) {
        editText.setOnClickListener(ClickListener(onClicked))
    }

    init {
        with(editText) {
            id = View.generateViewId()
            // A null input type and no key listener mean there is no typing, while the view stays
            // focusable for taps and navigation.
            inputType = EditorInfo.TYPE_NULL
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            keyListener = null
            isFocusable = true
            isFocusableInTouchMode = true
            maxLines = 1
        }
        editText.let { addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TextInputLayout, declaredStyleAttribute, 0)
        val size = try {
            // Without the attribute, size is 1, so the flag passed to updateIconPadding is false.
            val value = attributes.getInt(R.styleable.TextInputLayout_size, 1)
            label = attributes.getString(R.styleable.TextInputLayout_label)
            value
        } finally {
            attributes.recycle()
        }

        TextInputHelper.updateIconPadding(this, size == 0)
        ViewCompat.setAccessibilityDelegate(
            this,
            SpinnerAccessibilityDelegate(this)
        )
    }

    private companion object {
        const val ZERO_VALUE = 0
    }
}
