/*
 * Builds a new scanner error dialog on each call and passes the manual-entry flag and the scanned
 * value in its arguments bundle.
 */
package seller.scanner

import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.miroro.glass.seller.item.ui.error.SellerScannerErrorDialogFragment

class SellerScannerFragmentFactory(
    private val showManualEntryButton: Boolean,
    private val scannedValue: String
) : () -> DialogFragment {
    override fun invoke(): DialogFragment {
        //The error dialog fragment
        val fragment = SellerScannerErrorDialogFragment()

        //The fragment data
        val bundle = Bundle()
        // Any code reading these arguments must use these exact key strings, so renaming a key
        // here alone loses that value.
        bundle.putBoolean("showManualEntryButton", showManualEntryButton)
        bundle.putString("scannedValue",  scannedValue)

        //pass the fragment the data
        fragment.arguments = bundle
        // A fresh fragment and bundle are returned each time, so callers never share arguments.
        return fragment
    }
}
