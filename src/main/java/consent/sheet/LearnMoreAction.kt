/*
 * Tracks a tap named learnMore on the given view, with no extra data.
 */
package consent.sheet

import analytics.pageview.PageEventTracker
import android.view.View

class LearnMoreAction(
  private val view: View,
) : Function1<PageEventTracker, Unit> {

  override fun invoke(eventTracker: PageEventTracker) {
    eventTracker.trackTap(
      view,
      "learnMore",
      null,
    )
  }

}
