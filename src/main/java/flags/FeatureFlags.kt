package flags

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.miroro.glass.seller.common.R

/**
 * Design choices of the seller screens that are switched as a whole.
 */
object FeatureFlags {
    /** The card look that error states use when their card design is on. */
    val cardDesign = CardDesign(R.drawable.seller_error_state_card_background)

    /** A card's background, resolved against the theme of the context that shows it. */
    class CardDesign(@DrawableRes private val backgroundResId: Int) {
        fun getBackground(context: Context): Drawable? = ContextCompat.getDrawable(context, backgroundResId)
    }
}
