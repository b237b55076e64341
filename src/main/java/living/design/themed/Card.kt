/*
 * A Material card view whose default style comes from the cardDefStyle theme attribute unless a
 * caller passes another.
 */
package living.design.themed

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import com.miroro.android.seller.R

open class Card @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.cardDefStyle,
) : MaterialCardView(context, attrs, defStyleAttr)
