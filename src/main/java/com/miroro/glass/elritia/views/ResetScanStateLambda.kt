/*
 * Clears the view model's stopped flag, then sets permissionData to the in-store price
 * share-location page event, in that order.
 */
package com.miroro.glass.elritia.views

class ResetScanStateLambda(private val fragment: ElriTiaFragment) : () -> Unit {
  override fun invoke() {
    val viewModel = fragment.viewModel
    viewModel.stopped = false
    viewModel.permissionData.setValue(LocationEvent.ShowInStorePriceShareLocationPage.INSTANCE)
  }
}
