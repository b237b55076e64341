package flags

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.context.DrawableSource
import design.foundation.utils.drawable.ThemedDrawableImpl
import com.miroro.glass.seller.common.R

/**
 * Design choices of the seller screens that are switched as a whole.
 */
object FeatureFlags {
    /** The card look that error states use when their card design is on. */
    val cardDesign = CardDesign(R.drawable.seller_error_state_card_background)

    /** Filled flag of a conversation marked for follow-up. */
    val followUpIcon: DrawableSource = ThemedDrawableImpl(R.attr.iconFlagFill, R.drawable.feature_flags_flag_fill)

    private val unflagIcon: DrawableSource = ThemedDrawableImpl(R.attr.iconUnflag, R.drawable.feature_flags_unflag)

    /** Icon of the help screen's "how to" row. */
    val helpIcon: DrawableSource = ThemedDrawableImpl(R.attr.iconHelp, R.drawable.feature_flags_help)

    /** Flag of the seller's market, beside its name in the market select sheet (HelpConfig). */
    val helpShortcutSettings: DrawableSource = ThemedDrawableImpl(R.attr.iconMarketFlag, R.drawable.feature_flags_market_flag)

    /** Outline flag shown where a conversation is not flagged yet. */
    fun getDefaultIcon(): DrawableSource = unflagIcon

    /** A card's background, resolved against the theme of the context that shows it. */
    class CardDesign(@DrawableRes private val backgroundResId: Int) {
        fun getBackground(context: Context): Drawable? = ContextCompat.getDrawable(context, backgroundResId)
    }
}
