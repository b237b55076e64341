package app.credentials

import android.app.PendingIntent
import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity

/**
 * This handles the [PendingIntent] of a sign-in request and starts it.
 *
 * @property activity   the [HiddenActivity] to provide a context for [startIntentSenderForResult].
 * @property requestCode    the request code passed to [startIntentSenderForResult].
 */
public class GetSignInIntentHandler(private val activity: HiddenActivity, private val requestCode: Int) : (PendingIntent) -> Unit {
  /**
   * Launches the given [PendingIntent]; a send failure is reported as "GET_UNKNOWN".
   *
   * @param result    the intent to launch.
   */
  override fun invoke(result: PendingIntent) {
    try {
      // The flag is set before launching, so it is already set when the send fails.
      activity.s = true
      // The pending intent is launched as it is. The outcome arrives with this requestCode.
      activity.startIntentSenderForResult(
        /* intent = */ result.intentSender,
        /* requestCode = */ requestCode,
        /* fillInIntent = */ null,
        /* flagsMask = */ 0,
        /* flagsValues = */ 0,
        /* extraFlags = */ 0,
        /* options = */ null,
      )
    } catch (e: IntentSender.SendIntentException) {
      // Only SendIntentException is caught. It is reported under the get error type.
      activity.a(
        activity.f,
        "GET_UNKNOWN",
        "During get sign-in intent, one tap ui intent sender failure: ${e.message}"
      )
    }
  }
}
