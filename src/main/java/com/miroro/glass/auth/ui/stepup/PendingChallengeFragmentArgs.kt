package com.miroro.glass.auth.ui.stepup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import com.miroro.glass.auth.domain.rest.StepUpChallenge

/**
 * The arguments of the step-up pending challenge destination: the challenge, under the key that its
 * request-code step reads (StepUpRequestOtpFragmentArgs).
 */
data class PendingChallengeFragmentArgs(
    val pendingChallenge: StepUpChallenge,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(StepUpChallenge::class.java)) {
            result.putParcelable("phoneChallengeResponse", this.pendingChallenge as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StepUpChallenge::class.java)) {
            result.putSerializable("phoneChallengeResponse", this.pendingChallenge as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PendingChallengeFragmentArgs {
            bundle.setClassLoader(PendingChallengeFragmentArgs::class.java.classLoader)
            val __pendingChallenge: StepUpChallenge?
            if (bundle.containsKey("phoneChallengeResponse")) {
                if (Parcelable::class.java.isAssignableFrom(StepUpChallenge::class.java) || Serializable::class.java.isAssignableFrom(StepUpChallenge::class.java)) {
                    __pendingChallenge = bundle.get("phoneChallengeResponse") as StepUpChallenge?
                } else {
                    throw UnsupportedOperationException(StepUpChallenge::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__pendingChallenge == null) {
                    throw IllegalArgumentException("Argument \"phoneChallengeResponse\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneChallengeResponse\" is missing and does not have an android:defaultValue")
            }
            return PendingChallengeFragmentArgs(__pendingChallenge)
        }
    }
}
