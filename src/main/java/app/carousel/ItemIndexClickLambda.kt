/*
 * Click handler that reports its fixed item index to the adapter's onItemClick.
 */
package app.carousel

import android.view.View

class ItemIndexClickLambda(
  private val owner: ThumbnailCarouselAdapter,
  private val index: Int
) : (View) -> Unit {
  override fun invoke(view: View) {
    owner.onItemClick?.invoke(index)
  }

}
