/*
 * Handles a tap on a consent sheet view: binds a learnMore tap event to the sheet through the
 * platform page tracker, then opens the location detail sheet as a child of the consent sheet.
 */
package consent.sheet

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import glass.platform.consent.api.ConsentApi
import glass.platform.consent.views.need.ConsentNeededBottomSheet2Impl

class ShowLocationDetailAction(
  private val sheet: ConsentNeededBottomSheet2Impl,
) : Function1<View, Unit> {

  override fun invoke(view: View) {
    val pageEventTracker = ApiRegistry.getPlatformApi(PageTracker::class.java)

    pageEventTracker.bindFragmentEvents(
      sheet,
      LearnMoreAction(view),
    )

    // The tag lookup skips showing when a detail sheet is already attached under that tag, so
    // repeated taps do not stack copies.
    val showLocationDetailSheet =
      sheet.childFragmentManager.findFragmentByTag("ConsentLocationDetailBottomSheet") == null

    if (showLocationDetailSheet) {
      val locationDetailSheet = ApiRegistry.getPlatformApi(ConsentApi::class.java)
        .getLocationDetailSheet()

      locationDetailSheet.show(
        sheet.childFragmentManager,
        "ConsentLocationDetailBottomSheet",
      )
    }
  }

}
