package seller.sections

import androidx.annotation.DimenRes
import com.miroro.android.seller.R

/**
 * Size class of a product tile's image carousel; each names the dimension resources of its width and
 * height.
 */
enum class ImageSize(@DimenRes val widthRes: Int, @DimenRes val heightRes: Int) {
    SMALL(R.dimen.product_tile_image_small, R.dimen.product_tile_image_small),
    MEDIUM(R.dimen.product_tile_image_medium, R.dimen.product_tile_image_medium),
    LARGE(R.dimen.product_tile_image_large, R.dimen.product_tile_image_large),
}
