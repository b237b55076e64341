package fragmentstarter

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.play.core.common.IntentSenderForResultStarter

/**
 * Starts the Play update flow's intent sender from [fragment], so its result comes back to that
 * fragment.
 */
class FragmentIntentSenderStarter(private val fragment: Fragment) : IntentSenderForResultStarter {
    override fun startIntentSenderForResult(
        intent: IntentSender,
        requestCode: Int,
        fillInIntent: Intent?,
        flagsMask: Int,
        flagsValues: Int,
        extraFlags: Int,
        options: Bundle?,
    ) {
        fragment.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options)
    }
}
