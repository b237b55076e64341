package design.foundation.utils.color

import android.content.Context
import android.os.Parcelable
import androidx.annotation.ColorInt
import display.assets.DisplayAssetProvider

/**
 * Contract to support statically defined color resources and convert them to Android [Int] color
 * resources depending on the context of use
 */
interface ThemedColor : Parcelable, DisplayAssetProvider<Int> {

    /**
     * Resolves [Int] color for [Context] and theme
     *
     * @param context Context that will be used as base color resources
     */
    @ColorInt
    fun resolveColor(context: Context): Int
}
