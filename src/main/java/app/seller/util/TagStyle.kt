package app.seller.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.miroro.android.seller.R

/**
 * Look of a status tag: a primary tag is a solid fill with white text, a tertiary tag a light
 * fill with text in the tag's colour.
 */
enum class TagStyle(
    @DrawableRes val backgroundRes: Int,
    @StyleRes val textStyle: Int
) {
    PRIMARY_RED(R.drawable.tag_bg_primary_red, R.style.TagText_PrimaryRed),
    TERTIARY_BLUE(R.drawable.tag_bg_tertiary_blue, R.style.TagText_TertiaryBlue),
    TERTIARY_GREEN(R.drawable.tag_bg_tertiary_green, R.style.TagText_TertiaryGreen),
    TERTIARY_GREY(R.drawable.tag_bg_tertiary_grey, R.style.TagText_TertiaryGrey),
    TERTIARY_PURPLE(R.drawable.tag_bg_tertiary_purple, R.style.TagText_TertiaryPurple),
    TERTIARY_RED(R.drawable.tag_bg_tertiary_red, R.style.TagText_TertiaryRed),
    TERTIARY_SPARK(R.drawable.tag_bg_tertiary_spark, R.style.TagText_TertiarySpark);

    /** Gives the tag's background drawable for a context. */
    val styleProvider: (Context) -> Drawable
        get() = { context -> ContextCompat.getDrawable(context, backgroundRes)!! }
}
