package push

import android.content.Context
import logging.LogTagged

/**
 * Handles the push messages that it recognises; the app picks the first registered handler that
 * takes a message, and the default handler takes the rest.
 */
interface PushHandler : LogTagged {
    /** How handling a push message ended; reported with the received event. */
    enum class PushHandleResult {
        SUCCESS,
        FAILED,
        IGNORED,
        NO_HANDLER_FOUND,
    }

    fun isHandledElsewhere(pushPayload: PushPayload): Boolean

    suspend fun handle(context: Context, pushPayload: PushPayload): PushHandleResult
}
