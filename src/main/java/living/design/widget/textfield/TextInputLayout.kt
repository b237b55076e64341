package living.design.widget.textfield

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.ViewCompat
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.theme.overlay.MaterialThemeOverlay

/**
 * Material's text input layout under the design system's names: the floating hint is the field's
 * label, and the given style resource supplies the theme overlay of the field.
 */
open class TextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle,
    defStyleRes: Int = com.google.android.material.R.style.Widget_Design_TextInputLayout
) : com.google.android.material.textfield.TextInputLayout(
    MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr
) {

    var label: CharSequence?
        get() = hint
        set(value) {
            hint = value
        }

    /** The end icon mode that the layout or style gave the field, kept for [resetEndIcon]. */
    private val initialEndIconMode: Int = endIconMode

    /** Puts back the end icon mode the field was created with, after code changed it. */
    fun resetEndIcon() {
        endIconMode = initialEndIconMode
    }

    /** Runs [listener] when the end icon is tapped. */
    fun setEndIconClickListener(listener: android.view.View.OnClickListener) {
        setEndIconOnClickListener(listener)
    }

    /** Told when the field's action view is tapped; each gets the action view (LayoutClickListener). */
    @JvmField
    val actionClickListeners: MutableSet<View.OnClickListener?> = LinkedHashSet()

    /** The view at the end of the field that runs its action: the end icon. */
    @JvmField
    val actionView: View = ViewCompat.requireViewById<CheckableImageButton>(this, com.google.android.material.R.id.text_input_end_icon)

    /** The frame that holds the field's edit text; null until an edit text is added. */
    @JvmField
    var contentView: View? = null

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (child is EditText) {
            contentView = child.parent as? View
        }
    }

    @get:JvmName("getInternalEditText\$living_design_release")
    internal val internalEditText: EditText?
        get() = editText

    @get:JvmName("getStartIconView\$living_design_release")
    internal val startIconView: CheckableImageButton
        get() = ViewCompat.requireViewById<CheckableImageButton>(this, com.google.android.material.R.id.text_input_start_icon)

    @get:JvmName("getEndIconView\$living_design_release")
    internal val endIconView: CheckableImageButton
        get() = ViewCompat.requireViewById<CheckableImageButton>(this, com.google.android.material.R.id.text_input_end_icon)
}
