package drawables

import android.content.Context
import androidx.annotation.DrawableRes
import com.miroro.glass.seller.orders.R

/**
 * Drawables that screens pick by their resource name.
 */
enum class WmDrawable(@DrawableRes private val resId: Int) {
    carrier_search_carrier_bg_dark(R.drawable.carrier_search_carrier_bg_dark),
    carrier_search_carrier_bg_light(R.drawable.carrier_search_carrier_bg_light);

    /**
     * The drawable's resource id; the same in every [context], which the caller then resolves it
     * against.
     */
    @DrawableRes
    fun getDrawableResId(context: Context): Int = resId
}
