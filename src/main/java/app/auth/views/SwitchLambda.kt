/*
 * Produces a value on demand for one of three targets, chosen by kind. Kind 0 refreshes a password
 * component's error state and yields Unit. Kind 1 calls the holder's stateFactory with the holder
 * itself and returns its result. Any other kind returns the carousel's seven bound views as an
 * array.
 */
package app.auth.views

import android.view.View
import com.miroro.glass.auth.ui.views.component.PasswordViewComponent
import com.miroro.glass.ui.product.tile.carousel.ProductCarouselView
import app.ui.productgrid.GridTileViewHolder

internal class SwitchLambda(
    private val target: Any,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            (target as PasswordViewComponent).refreshErrorState()
            Unit
        }
        1 -> {
            val holder = target as GridTileViewHolder
            holder.stateFactory.invoke(holder)
        }
        else -> {
            val binding = (target as ProductCarouselView).binding
            // The views are listed in a fixed order from title through footer, and callers get
            // them in that order.
            arrayOf<View>(
                binding.titleText,
                binding.headerLayout,
                binding.subtitleText,
                binding.startIcon,
                binding.endIcon,
                binding.carouselList,
                binding.footerLayout,
            )
        }
    }
}
