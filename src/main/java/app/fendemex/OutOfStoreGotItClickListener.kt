package app.fendemex

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import com.miroro.glass.elritia.views.intro.OutOfStoreIntroBottomSheetDialogFragment

/**
 * "Got it" on the out-of-store intro sheet: records the same start-scan event as cancelling the
 * sheet, and closes it.
 */
class OutOfStoreGotItClickListener(
    private val fragment: OutOfStoreIntroBottomSheetDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        ApiRegistry.api(PageTracker::class.java).trackFragmentEvent(fragment, "startScan", null)
        fragment.dismiss()
    }
}
