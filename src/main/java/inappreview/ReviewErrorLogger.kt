/*
 * Logs an exception from showing the in-app review as an error, through one shared callable
 * instance.
 */
package inappreview

import logging.Logger3 as Logger

class ReviewErrorLogger : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        Logger.error("InAppReviewApiImpl", "Error showing in-app review.", exception)
    }

    companion object {
        val instance =
            ReviewErrorLogger()
    }

}
