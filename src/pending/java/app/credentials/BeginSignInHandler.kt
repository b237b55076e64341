package app.credentials

import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity
import com.google.android.gms.auth.api.identity.BeginSignInResult

/**
 * This handles a [BeginSignInResult] from the API and starts its one-tap sign-in intent.
 *
 * @property activity   the [HiddenActivity] to provide a context for [startIntentSenderForResult].
 * @property requestCode    the request code passed to [startIntentSenderForResult].
 */
public class BeginSignInHandler(private val activity: HiddenActivity, private val requestCode: Int) : (BeginSignInResult) -> Unit {
  /**
   * Launches the one-tap ui passed in through [BeginSignInResult]; a send failure is reported
   * as "GET_UNKNOWN".
   *
   * @param result    the result whose pending intent is launched
   */
  override fun invoke(result: BeginSignInResult) {
    try {
      // The flag is set before launching, so it is already set when the send fails.
      activity.s = true
      // A non-zero flagsMask would let the flags change the launch, so all flags are zero. The
      // result comes back through the activity's onActivityResult with this requestCode.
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
      // Only SendIntentException is caught. Other exceptions propagate to the caller.
      activity.a(
        activity.f,
        "GET_UNKNOWN",
        "During begin sign in, one tap ui intent sender failure: ${e.message}"
      )
    }
  }
}
