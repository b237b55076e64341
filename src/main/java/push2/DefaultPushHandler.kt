/*
 * Posts a system notification for a push payload that carries a link. isHandledElsewhere lets any
 * other registered PushHandler take the payload first. handle then checks the link, the app-wide
 * notification setting and the target channel in that order, and returns FAILED, IGNORED or
 * SUCCESS. The channel lookup yields a channel id, null to mean the GENERAL channel, or a failure
 * result that handle returns unchanged.
 */
package push2

import android.content.Context
import notificationchannels.NotificationChannelType
import app.options.ConfigOptions
import logging.Logger3 as Logger
import notificationsapi.NotificationsApi
import push.PushHandler
import push.PushPayload
import app.module3.ApiRegistry
import app.result.ApiResult
import app.result.ApiResult.Failure
import app.result.ApiResult.Success

class DefaultPushHandler : PushHandler {
  override val TAG: String = "DefaultPushHandler"

  // Takes the push only when no other registered handler accepts it.
  override fun isHandledElsewhere(pushPayload: PushPayload): Boolean {
    // Goes through every handler the registry returns for PushHandler, and the first other handler
    // that claims the payload makes this one decline.
    ApiRegistry.andThen(PushHandler::class.java)
      .forEach {
        // Skips every DefaultPushHandler, this one included, so the check never calls back into
        // itself and recurses.
        if (it is DefaultPushHandler) return@forEach
        if (it.isHandledElsewhere(pushPayload)) {
          return false
        }
      }
    return true
  }

  override suspend fun handle(context: Context, pushPayload: PushPayload): PushHandler.PushHandleResult {
    val link = pushPayload.link
    // showNotification needs link.uri, so a missing link returns FAILED before any other check.
    if (link == null) {
      Logger.warn(TAG, "handle: WalmartLink is not handled $link", null)
      return PushHandler.PushHandleResult.FAILED
    }
    val notificationsApi = ApiRegistry.getPlatformApi(NotificationsApi::class.java)
    if (!notificationsApi.areNotificationsEnabled()) {
      Logger.warn(TAG, "handle: User disabled app notifications", null)
      return PushHandler.PushHandleResult.IGNORED
    }
    val notificationChannelNameForBuilder = getNotificationChannelNameForBuilder(pushPayload, notificationsApi)
    if (notificationChannelNameForBuilder.isFailure()) {
      return notificationChannelNameForBuilder.error
    }
    // A null channel id from the lookup falls back to the GENERAL channel.
    notificationsApi.showNotification(context, link.uri, notificationChannelNameForBuilder.data ?: NotificationChannelType.GENERAL.channelId, pushPayload)
    return PushHandler.PushHandleResult.SUCCESS
  }

  private fun getNotificationChannelNameForBuilder(pushPayload: PushPayload, notificationsApi: NotificationsApi): ApiResult<String?, PushHandler.PushHandleResult> {
    // With the config option off, the payload's channel is not consulted and handle posts on
    // GENERAL.
    if (!ApiRegistry.requireApi(ConfigOptions::class.java).isEnabled()) {
      return Success(null)
    }
    pushPayload.notificationChannel?.let {
      // Branches follow the declaration order of the channel status values.
      when (notificationsApi.getChannelStatus(it).ordinal) {
        0 -> {
          return Success(it)
        }
        1 -> {
          Logger.debug(TAG, "Notification channel disabled: $it")
          return Failure(PushHandler.PushHandleResult.IGNORED)
        }
        // Example: a payload channel whose status has ordinal 2 gives Success(null), so handle
        // posts on GENERAL instead of failing.
        2, 3 -> {
          Logger.debug(TAG, "Handle(): Notification channel does not exist $it")
          return Success(null)
        }
        else -> throw NoWhenBranchMatchedException()
      }
    }
    // Reached only when the payload names no channel.
    return Success(NotificationChannelType.EVENTS_AND_SPECIALS.channelId)
  }
}
