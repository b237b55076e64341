package living.design.themed

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

/**
 * Non-zero default style attribute, so cards get a themed style without XML.
 */
open class Card @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 2130969414,
) : MaterialCardView(context, attrs, defStyleAttr)
