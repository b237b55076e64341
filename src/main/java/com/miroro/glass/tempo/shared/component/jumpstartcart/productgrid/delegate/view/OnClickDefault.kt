package com.miroro.glass.tempo.shared.component.jumpstartcart.productgrid.delegate.view

/**
 * No-op default for the grid's onClick callback.
 */
val OnClickDefault = {}
