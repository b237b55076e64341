package app.fendemex

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import com.miroro.glass.elritia.views.intro.InStoreIntroBottomSheetDialogFragment
import fendemex.FendeMexFeature

/**
 * The Scan and Go button of the in-store intro sheet: records the tap (with whether the label
 * was the Walmart+ one), closes the scanner and hands the user over to scan-and-go, as the
 * scanner footer's action does.
 */
class FendeMexLaunchClickListener(
    private val fragment: InStoreIntroBottomSheetDialogFragment,
    private val isWalmartPlusMember: Boolean
) : View.OnClickListener {
    override fun onClick(v: View) {
        ApiRegistry.api(PageTracker::class.java).trackFragmentEvent(fragment, "scanAndGo") { params ->
            params.addPair(isWalmartPlusMember, "isWalmartPlusMember")
        }
        fragment.dismiss()
        fragment.activity?.finish()
        // Without a registered scan-and-go API, the tap only closes the scanner.
        ApiRegistry.getApi(FendeMexFeature::class.java)?.onScannerClosed()
    }
}
