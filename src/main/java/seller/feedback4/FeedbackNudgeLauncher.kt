/*
 * Implements SellerFeedbackApi and acts as a coroutine scope over the context it is given. It
 * starts the feedback activity for a target, hands out one lazily built feedback service, calls
 * clearPending on a notification bridge inside a coroutine, and wraps submitted data and payload
 * in a request object.
 */
package seller.feedback4

import android.content.Context
import android.os.Bundle
import app.module3.ApiRegistry
import app.notifications.bridge.NotificationBridge
import com.miroro.glass.seller.feedback.SellerFeedbackActivity
import com.miroro.glass.seller.feedback.service.SellerFeedbackPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import seller.feedback.service.SellerFeedbackService
import seller.feedback.service.SellerFeedbackServiceImpl
import seller.feedback2.SellerFeedbackRequest2
import seller.feedback3.FeedbackPresenter
import seller.ratings.RatingsConfig
import kotlin.coroutines.CoroutineContext

class FeedbackNudgeLauncher(override val coroutineContext: CoroutineContext) : SellerFeedbackApi, CoroutineScope {

  /**
   * The service is built on first use. It falls back to the ratings presenter, the one that
   * RatingsProvider registers, when the registry has none.
   */
  private val lazyRepository: Lazy<SellerFeedbackService> = lazy {
    SellerFeedbackServiceImpl(
      ApiRegistry.getApi(FeedbackPresenter::class.java)
        ?: RatingsConfig()
    )
  }

  override fun launch(context: Context, target: String, bundle: Bundle?) =
    SellerFeedbackActivity.SellerFeedbackLauncher.start(context, target, bundle)

  /**
   * Each call returns the same instance, built on first access; Kotlin's default lazy makes that
   * first build synchronized.
   */
  override fun getFeedbackSession(): SellerFeedbackService = lazyRepository.value

  override fun setCallback(bridge: NotificationBridge) {
    // This resolves to the coroutine builder, not this class's launch override, because the
    // argument is a CoroutineContext; setCallback returns without waiting for clearPending.
    launch(coroutineContext) { bridge.clearPending() }
  }

  // region SellerFeedback methods
  override fun submit(data: Map<String, Any>, payload: SellerFeedbackPayload) =
    SellerFeedbackRequest2(data, payload)
  // endregion
}
