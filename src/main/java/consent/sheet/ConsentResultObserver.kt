/*
 * Reports the consent sheet's analytics to a page tracker: one action for the overlay, then taps
 * on its give-consent and cancel buttons, each named from the sheet's overrides when present.
 */
package consent.sheet

import analytics.pageview.PageEventTracker
import analytics.pageview.trackAction
import glass.platform.consent.views.need.ConsentNeededBottomSheet2Impl

class ConsentResultObserver(
  private val sheet: ConsentNeededBottomSheet2Impl,
) : Function1<PageEventTracker, Unit> {

  override fun invoke(tracker: PageEventTracker) {
    // Each name falls back to its fixed default when either the overrides object or that field is
    // null.
    tracker.trackAction(sheet.consentAnalyticsOverrides?.overlayName ?: "locationAccessNeeded")

    tracker.trackTap(
      sheet.binding.consentVisionButton,
      sheet.consentAnalyticsOverrides?.giveConsentClickName ?: "sharePreciseLocation",
      null,
    )

    tracker.trackTap(
      sheet.binding.cancelButton,
      sheet.consentAnalyticsOverrides?.declineConsentClickName ?: "noThanks",
      null,
    )
  }

}
