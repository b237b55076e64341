/*
 * Holds a manual barcode entry result so that the view model can handle it later as a suspend
 * call.
 */
package com.miroro.glass.elritia.views

import com.miroro.glass.elritia.data.ScanResult

class ManualBarcodeEntryCoroutine(
  private val fragment: ElriTiaFragment,
  private val result: ScanResult.ManualBarcodeEntryScanResult
) {
  suspend operator fun invoke() {
    // requireContext throws if the fragment is no longer attached when this runs.
    fragment.viewModel.handleScanResult(fragment.requireContext(), result)
  }
}
