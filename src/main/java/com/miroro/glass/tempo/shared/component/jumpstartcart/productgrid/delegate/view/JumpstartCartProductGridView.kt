/*
 * A vertical card that inflates its layout into itself, checks that every expected child exists,
 * and keeps twelve references in a CardListBinding. Its grid adapter is wired during construction:
 * property initializers create the adapter with a click handler pointing back at this view, then
 * init attaches the adapter and a spacing decoration to the recycler. Tile clicks end in whatever
 * onClick holds at that moment.
 */
package com.miroro.glass.tempo.shared.component.jumpstartcart.productgrid.delegate.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.CardListBinding
import com.miroro.glass.tempo.shared.R
import com.miroro.glass.tempo.shared.model.ProductGridConfig as ProductGridSpec
import living.design.widget.Button
import living.design.widget.Card
import app.ui.productgrid.ProductCarouselAdapter
import app.fulfillment.badge.ColorSource
import app.fulfillment.badge.EmptyViewBinder
import app.fulfillment.badge.NoopDoubleListener
import app.fulfillment.badge.NoopPairListener
import app.fulfillment.badge.NoopStateListener
import views.ViewFinder as ViewLookup

class JumpstartCartProductGridView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  internal val binding: CardListBinding
  /**
   * Built before init runs, because property initializers execute in declaration order ahead of
   * the init block; the recycler only gets it once setGridItemDecorator assigns it.
   */
  val adapter = ProductCarouselAdapter(ProductCarouselAdapter.LayoutType.GRID).apply {
    this.colorSource = object : ColorSource {
      override val primaryInfo = NoopPairListener
      // Inside apply, this is the adapter, so the labeled this passes the outer view. This is the
      // only slot given a handler tied to this view; the other four take shared objects from the
      // badge package.
      override val viewAllAction = ProductTileClickHandler(this@JumpstartCartProductGridView)
      override val images = NoopStateListener
      override val ratingAction = NoopDoubleListener
      override val badge = EmptyViewBinder
    }
  }
  /**
   * Read on every tile click through ProductTileClickHandler, so reassigning it later changes what
   * clicks do without rebuilding the adapter.
   */
  var onClick: () -> Unit = OnClickDefault
  /**
   * Computed from binding on each access, so it is only usable after init has built the binding.
   */
  val containerCta: android.widget.Button
    get() = binding.button
  var onPrimaryCtaClick: () -> Unit = OnPrimaryCtaClickDefault
  var onSecondaryCtaClick: () -> Unit = OnSecondaryCtaClickDefault

  fun setProductGrid(
    productGrid: ProductGridSpec,
    productCount: Int = 0
  ) {
    resources.getInteger(R.integer.tempo_jumpstart_cart_product_grid_default_count)
    throw NullPointerException()
  }

  /**
   * Lets several grids share one pool of recycled item views; it forwards straight to the bound
   * recycler.
   */
  fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool) {
    binding.recyclerView.setRecycledViewPool(recycledViewPool)
  }

  /**
   * Called once, from init. Every call adds another decoration, so calling it again would stack
   * the offsets.
   */
  private fun setGridItemDecorator(spacing: Int) {
    val recyclerView = binding.recyclerView
    recyclerView.adapter = adapter
    recyclerView.addItemDecoration(SpacingItemDecoration(spacing))
  }

  init {
    // Children of the inflated layout stack from top to bottom.
    orientation = VERTICAL
    // With a non-null root and no attachToRoot argument, inflate attaches the layout's children to
    // this view, which the lookups below need.
    LayoutInflater.from(context).inflate(R.layout.tempo_jumpstart_cart_product_grid, this)
    // Each lookup throws missingViewError when the child is absent; a child of the wrong type
    // throws ClassCastException from the cast.
    val cardView = ViewLookup.findChildView(R.id.tempo_jumpstart_cart_product_grid_card_view, this) as Card?
      ?: throw missingViewError(R.id.tempo_jumpstart_cart_product_grid_card_view)
    val backgroundButton =
      ViewLookup.findChildView(R.id.tempo_jumpstart_cart_product_grid_background_button, this) as Button?
        ?: throw missingViewError(R.id.tempo_jumpstart_cart_product_grid_background_button)
    val headerText = ViewLookup.findChildView(R.id.tempo_jumpstart_cart_product_grid_header_text, this) as TextView?
      ?: throw missingViewError(R.id.tempo_jumpstart_cart_product_grid_header_text)
    // The leading icon is only checked for presence and is not passed to the binding.
    ViewLookup.findChildView(R.id.tempo_jumpstart_cart_product_grid_leading_icon, this) as ImageView?
      ?: throw missingViewError(R.id.tempo_jumpstart_cart_product_grid_leading_icon)
    val primaryCta = ViewLookup.findChildView(R.id.tempo_jumpstart_cart_product_grid_primary_cta, this) as Button?
      ?: throw missingViewError(R.id.tempo_jumpstart_cart_product_grid_primary_cta)
    val secondaryCta = ViewLookup.findChildView(R.id.tempo_jumpstart_cart_product_grid_secondary_cta, this) as Button?
      ?: throw missingViewError(R.id.tempo_jumpstart_cart_product_grid_secondary_cta)
    val ctaGroup = ViewLookup.findChildView(R.id.tempo_jumpstart_cart_product_grid_cta_group, this) as Group?
      ?: throw missingViewError(R.id.tempo_jumpstart_cart_product_grid_cta_group)
    val subLabel1 =
      ViewLookup.findChildView(R.id.tempo_jumpstart_cart_product_grid_sub_label_one, this) as TextView?
        ?: throw missingViewError(R.id.tempo_jumpstart_cart_product_grid_sub_label_one)
    val subLabel2 =
      ViewLookup.findChildView(R.id.tempo_jumpstart_cart_product_grid_sub_label_two, this) as TextView?
        ?: throw missingViewError(R.id.tempo_jumpstart_cart_product_grid_sub_label_two)
    val background =
      ViewLookup.findChildView(R.id.tempo_jumpstart_cart_product_grid_separator, this) as ConstraintLayout?
        ?: throw missingViewError(R.id.tempo_jumpstart_cart_product_grid_separator)
    val title = ViewLookup.findChildView(R.id.tempo_jumpstart_cart_product_grid_title_text, this) as TextView?
      ?: throw missingViewError(R.id.tempo_jumpstart_cart_product_grid_title_text)
    val list = ViewLookup.findChildView(R.id.tempo_jumpstart_cart_product_grid_list, this) as RecyclerView?
      ?: throw missingViewError(R.id.tempo_jumpstart_cart_product_grid_list)

    // Argument order must match the CardListBinding constructor, since several arguments share
    // types such as TextView and Button.
    this.binding = CardListBinding(
      this, cardView, backgroundButton, headerText, primaryCta, secondaryCta, ctaGroup, subLabel1,
      subLabel2, background, title, list
    )

    // Allows the view to take focus while the device is in touch mode.
    isFocusableInTouchMode = true

    // getDimensionPixelSize converts the dimension to whole pixels, and the decoration then gives
    // each item half of that value on every side.
    setGridItemDecorator(resources.getDimensionPixelSize(R.dimen.grid_spacing))
  }

  // Thrown when a required child view is absent from the inflated layout.
  private fun missingViewError(id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
}
