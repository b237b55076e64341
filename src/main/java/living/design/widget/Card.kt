/*
 * Material card view whose default style comes from the materialCardViewStyle theme attribute; it
 * is open for subclassing.
 */
package living.design.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

open class Card @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = R.attr.materialCardViewStyle
) : MaterialCardView(context, attrs, defStyleAttr)
