/*
 * Carries the step-up challenge that the one-time-code request screen receives as a navigation
 * argument, and rebuilds it from a Bundle. fromBundle throws IllegalArgumentException when the key
 * is reported missing or holds null. It throws UnsupportedOperationException when StepUpChallenge
 * is neither Parcelable nor Serializable.
 */
package app.auth.stepup2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.auth.compromised.BundleArgsChecker
import com.miroro.glass.auth.domain.rest.StepUpChallenge
import java.io.Serializable

data class StepUpRequestOtpFragmentArgs(
    val phoneChallengeResponse: StepUpChallenge,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StepUpRequestOtpFragmentArgs {
            if (BundleArgsChecker.containsKey(bundle, StepUpRequestOtpFragmentArgs::class.java, "phoneChallengeResponse").not()) {
                throw kotlin.IllegalArgumentException("Required argument \"phoneChallengeResponse\" is missing and does not have an android:defaultValue")
            }
            // The test is on the class and not on the stored value, so it gives the same result
            // for every bundle.
            if (Parcelable::class.java.isAssignableFrom(StepUpChallenge::class.java) ||
                Serializable::class.java.isAssignableFrom(StepUpChallenge::class.java)
            ) {
                // If the stored value has another type, the cast throws ClassCastException instead
                // of either message below.
                val phoneChallengeResponse = bundle.get(
                    "phoneChallengeResponse",
                ) as StepUpChallenge? ?: run {
                    throw IllegalArgumentException(
                        "Argument \"phoneChallengeResponse\" is marked as non-null but was passed a null value.",
                    )
                }
                return StepUpRequestOtpFragmentArgs(phoneChallengeResponse)
            } else {
                throw UnsupportedOperationException(
                    StepUpChallenge::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
        }
    }
}
