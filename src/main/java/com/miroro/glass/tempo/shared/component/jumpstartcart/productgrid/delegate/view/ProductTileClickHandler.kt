/*
 * Adapter click callback that ignores the tapped tile and runs the grid view's current onClick.
 */
package com.miroro.glass.tempo.shared.component.jumpstartcart.productgrid.delegate.view

import app.fulfillment.badge.ItemModel

internal class ProductTileClickHandler(
  private val view: JumpstartCartProductGridView
) : (ItemModel) -> Unit {
  override fun invoke(tileModel: ItemModel) {
    view.onClick()
  }
}
