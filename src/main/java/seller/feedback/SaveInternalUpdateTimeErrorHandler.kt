/*
 * Logs the message of an exception thrown while saving the internal last-update time.
 */
package seller.feedback

import logging.Logger3 as Logger

internal class SaveInternalUpdateTimeErrorHandler : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        Logger.error("Seller Feedback preferences", "saveInternalLastFeedbackUpdateTime ${error.message}", null)
    }
    companion object {
        /**
         * Holds no state, so one instance is shared.
         */
        val instance = SaveInternalUpdateTimeErrorHandler()
    }
}
