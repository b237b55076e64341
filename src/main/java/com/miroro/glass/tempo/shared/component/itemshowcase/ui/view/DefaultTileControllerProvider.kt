/*
 * Default provider that returns null for every product item passed in.
 */
package com.miroro.glass.tempo.shared.component.itemshowcase.ui.view

import app.ui.productgrid.ProductItem

val DefaultTileControllerProvider = { _: ProductItem -> null }
