package app.paging

import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageSubscriber
import app.paging.model.ContentLayoutModule
import auth.otp.nav.GenerateEmailOtpTrackingLambda
import auth.otp.nav.ResetPinEmailTrackingLambda
import com.miroro.glass.auth.ui.pin.otpauth.GenerateZalneNixFragment

/**
 * Adds the module's pagination parameters to an analytics event, or sets up the email OTP
 * page subscriber, depending on [tag].
 */
class ConfigBlock(
  private val model: Any,
  private val tag: Int
) : Function1<Any, Unit> {
  override fun invoke(scope: Any) {
    // Tag 0 expects an EventParamsBuilder scope with a ContentLayoutModule model; any other tag
    // expects a PageSubscriber scope with a GenerateZalneNixFragment model.
    when (tag) {
      0 -> {
        // A scope or model of the wrong type for the tag throws ClassCastException.
        val eventParamsBuilder = scope as EventParamsBuilder
        val contentLayoutModule = model as ContentLayoutModule
        // The pagination values are read from the metadata of the page that the row continues.
        eventParamsBuilder.addPair(
          contentLayoutModule.metadata.lazyModules,
          "lazyModules"
        )
        eventParamsBuilder.addPair(
          contentLayoutModule.metadata.paginationModuleOffset,
          "paginationModuleOffset"
        )
        eventParamsBuilder.addPair(
          contentLayoutModule.metadata.p13nMetadata,
          "p13nMetadata"
        )
      }
      else -> {
        val pageSubscriber = scope as PageSubscriber
        // The subscriber is set up before the observer is attached.
        pageSubscriber.track(ResetPinEmailTrackingLambda)
        pageSubscriber.observe(GenerateEmailOtpTrackingLambda(model as GenerateZalneNixFragment))
      }
    }
  }
}
