package living.design.themed

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * Text-only button drawn as an underlined link.
 */
open class LinkButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.borderlessButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr) {

    init {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        isAllCaps = false
    }
}
