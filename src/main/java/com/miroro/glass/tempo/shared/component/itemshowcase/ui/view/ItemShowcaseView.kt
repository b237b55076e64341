/*
 * A grid tile view that inflates its layout into itself, finds the barrier, product tile, title
 * and view-all button, and packs the last three into a GridTileBinding that the other members
 * read. It also acts as a ProductItem whose thumbnail comes from the tile's image drawable and
 * whose index is fixed at 0.
 */
package com.miroro.glass.tempo.shared.component.itemshowcase.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.binding.GridTileBinding
import com.miroro.glass.tempo.shared.R
import com.miroro.glass.ui.product.tile.GridProductTileView
import living.design.widget.Button
import app.ui.productgrid.ProductItem
import app.fulfillment.badge.ItemModel
import app.fulfillment.badge.ComponentState as NavigationAction
import com.miroro.glass.tempo.shared.component.itemshowcase.network.ItemShowcaseConfig as ItemShowcaseSpec
import views.ViewFinder as ViewLookup
import accessibility.AccessibilityHelper as ViewUtils

class ItemShowcaseView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ProductItem {

  internal val binding: GridTileBinding
  override var tile: ItemModel? = null

  override val index: Int
    get() = 0

  /**
   * The lambda reads binding on each call, not when the property is created, so it works once init
   * has assigned binding; calling it during construction before that assignment would fail.
   */
  override val thumbnailProvider: () -> Drawable? = { binding.productTile.productImageDrawable }

  fun setItemShowcase(
    itemShowcase: ItemShowcaseSpec,
    productTileControllerProviderProvider: (ProductItem) -> NavigationAction? = DefaultTileControllerProvider
  ) {
    throw NullPointerException()
  }

  /**
   * Click callbacks start as shared no-op lambdas, and callers replace them by assignment.
   */
  var onViewAllClick: () -> Unit = OnViewAllClickDefault

  var onProductClick: () -> Unit = OnProductClickDefault

  init {
    val inflater = LayoutInflater.from(context)
    // attachToRoot is true, so the layout's children become children of this view; the lookups
    // below depend on that having happened first.
    inflater.inflate(R.layout.tempo_shared_component_item_showcase_grid, this, true)

    // The barrier is looked up only so construction fails early if the layout lacks it, and its
    // reference is not kept. A view that is present but of the wrong type fails the cast with
    // ClassCastException rather than reaching the elvis.
    ViewLookup.findChildView(R.id.tempo_barrier, this) as Barrier?
      ?: throw missingViewError(R.id.tempo_barrier)
    val tile = ViewLookup.findChildView(R.id.grid_tile_view, this) as GridProductTileView?
      ?: throw missingViewError(R.id.grid_tile_view)
    val titleText = ViewLookup.findChildView(R.id.title_text, this) as TextView?
      ?: throw missingViewError(R.id.title_text)
    val viewAllButton = ViewLookup.findChildView(R.id.view_all_button, this) as Button?
      ?: throw missingViewError(R.id.view_all_button)

    this.binding = GridTileBinding(this, tile, titleText, viewAllButton)

    ViewUtils.setHeading(titleText, true)
  }

  // Thrown when a required child view is absent from the inflated layout.
  private fun missingViewError(id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

}
