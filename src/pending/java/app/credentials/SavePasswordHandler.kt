package app.credentials

import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity
import com.google.android.gms.auth.api.identity.SavePasswordResult

/**
 * This handles a [SavePasswordResult] from the API and starts its save-password intent.
 *
 * @property activity   the [HiddenActivity] to provide a context for [startIntentSenderForResult].
 * @property requestCode    the request code passed to [startIntentSenderForResult].
 */
public class SavePasswordHandler(private val activity: HiddenActivity, private val requestCode: Int) : (SavePasswordResult) -> Unit {
  /**
   * Launches the ui passed in through [SavePasswordResult]; a send failure is reported as
   * "CREATE_UNKNOWN".
   *
   * @param result    the result whose pending intent is launched
   */
  override fun invoke(result: SavePasswordResult) {
    try {
      // The flag is set before launching, so it is already set when the send fails.
      activity.s = true
      // All flags are zero and there is no fill-in intent, so the pending intent runs as it was
      // issued.
      activity.startIntentSenderForResult(
        /* intent = */ result.pendingIntent.intentSender,
        /* requestCode = */ requestCode,
        /* fillInIntent = */ null,
        /* flagsMask = */ 0,
        /* flagsValues = */ 0,
        /* extraFlags = */ 0,
        /* options = */ null,
      )
    } catch (e: IntentSender.SendIntentException) {
      // Only SendIntentException is caught. It is reported under the create error type, unlike the
      // sign-in handlers.
      activity.a(
        activity.f,
        "CREATE_UNKNOWN",
        "During save password, found UI intent sender failure: ${e.message}"
      )
    }
  }
}
