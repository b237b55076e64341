package app.notifications

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.result.ApiError
import app.result.ApiResult
import app.view2.ViewFactory
import com.miroro.glass.seller.notifications.SellerInAppNotificationsActivity
import deeplink.DeepLink
import notificationlink.NotificationsDeepLink

/**
 * Routes a seller/notifications link (the notifications routes give a [NotificationsDeepLink]) to
 * the in-app notifications screen, the activity that hosts the notifications list.
 */
class NotificationsLinkHandler : ViewFactory<NotificationsDeepLink> {

    override fun canHandle(link: DeepLink): Boolean = link is NotificationsDeepLink

    override fun handle(context: Context, deepLink: NotificationsDeepLink): ApiResult<Unit, ApiError> {
        val intent = Intent(context, SellerInAppNotificationsActivity::class.java)
        // Outside an activity the screen opens in a new task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        return ApiResult.Success(Unit)
    }
}
