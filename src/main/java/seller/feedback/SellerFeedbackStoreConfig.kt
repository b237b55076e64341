package seller.feedback

import datastore.AppScope

/**
 * The storage scope of the seller feedback prompt: its states and last update times are kept under
 * their own name, apart from other preferences.
 */
object SellerFeedbackStoreConfig {
    val config = AppScope("com.miroro.glass.seller.feedback")
}
