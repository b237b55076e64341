package app.fendemex

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import com.miroro.glass.elritia.views.intro.InStoreIntroBottomSheetDialogFragment

/**
 * "Got it" on the in-store intro sheet: records the start-scan event and closes the sheet, so the
 * user goes on scanning.
 */
class InStoreGotItClickListener(
    private val fragment: InStoreIntroBottomSheetDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        ApiRegistry.api(PageTracker::class.java).trackFragmentEvent(fragment, "startScan", null)
        fragment.dismiss()
    }
}
