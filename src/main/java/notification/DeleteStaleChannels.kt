/*
 * Brings notification channels in line with NotificationChannelType, using the owner's context. It
 * creates each enabled channel through the registered NotificationsApi and deletes each disabled
 * one by id. Without a NotificationManager it logs an error and returns before touching any
 * channel.
 */
package notification

import android.app.NotificationManager
import logging.Logger3
import workflow.LogTags
import notificationsapi.NotificationsApi
import notificationchannels.NotificationChannelType
import app.module3.ApiRegistry
import kotlinx.coroutines.CoroutineScope
import workflow.ProfileUiState

internal class DeleteStaleChannels(private val owner: NotificationChannelWorkflow) :
    suspend (CoroutineScope, ProfileUiState) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, state: ProfileUiState) {
        val manager = owner.context.getSystemService(NotificationManager::class.java)

        if (manager == null) {
            Logger3.e(LogTags.of(owner.logger.tag), "Null NotificationManager", null)
            return
        }

        val displayApi = ApiRegistry.getPlatformApi(NotificationsApi::class.java)

        for (channel in NotificationChannelType.entries) {
            if (channel.enabled()) {
                displayApi.createChannel(channel, manager)
            } else {
                // Deleting by channelId removes channels whose type is now disabled.
                manager.deleteNotificationChannel(channel.channelId)
            }
        }
    }
}
