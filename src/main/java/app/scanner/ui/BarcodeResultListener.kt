/*
 * Receives a fragment result that carries a barcode scan and passes it to the scanner view model
 * inside the fragment's view scope.
 */
package app.scanner.ui

import android.os.Bundle
import com.miroro.glass.elritia.data.ScanResult
import com.miroro.glass.elritia.views.ElriTiaFragment
import kotlin.Function2

class BarcodeResultListener(private val fragment: ElriTiaFragment) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val requestKey = p1 as String
        val bundle = p2 as Bundle
        val barcodeResult = bundle.getParcelable<ScanResult.BarcodeScanResult>("barcode_data")
        val fragment = this.fragment
        if (barcodeResult != null) {
            fragment.launchInViewScope {
                fragment.viewModel.handleScanResult(fragment.requireContext(), barcodeResult)
            }
        }
        // The listener is cleared even when no barcode was parcelled, so it fires at most once per
        // registration.
        fragment.parentFragmentManager.clearFragmentResultListener("CUSTOM_BARCODE_REQUEST_CODE")
    }
}
