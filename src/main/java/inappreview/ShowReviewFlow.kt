/*
 * Shows the in-app review at most once per app version. It first checks ReviewState, then requests
 * a review object, launches the flow and records the current version. onDone runs exactly once on
 * every path.
 */
package inappreview

import appinfo.AppInfo
import android.app.Activity
import logging.Logger3 as Logger
import app.module3.ApiRegistry
import app.flags.PlatformInfo
import kotlinx.coroutines.tasks.await

class ShowReviewFlow(
    private val reviewer: InAppReviewApiImpl,
    private val activity: Activity,
    private val onDone: () -> Unit
) {

    suspend operator fun invoke() {
        if (!ReviewState.instance.hasVersionChanged()) {
            Logger.info("InAppReviewApiImpl", "In-App review feature is already shown on this version.")
            onDone()
            return
        }
        try {
            reviewer.managerFactory(activity).let { manager ->
                manager.requestReviewFlow().await()
                    .let {
                        manager.launchReviewFlow(activity, it).await()
                    }
                // The version is saved only after the launch completes, so a throw before this
                // point leaves it unsaved and a later call tries again.
                ReviewState.lastShownVersionKey.set(
                    ApiRegistry.getPlatformApi(AppInfo::class.java)
                        .appVersion
                )
            }
        } catch (e: NullPointerException) {
            Logger.info("InAppReviewApiImpl", "ReviewInfo object not obtained")
        } finally {
            onDone()
        }
    }

}
