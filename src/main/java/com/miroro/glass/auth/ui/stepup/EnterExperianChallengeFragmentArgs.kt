package com.miroro.glass.auth.ui.stepup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import com.miroro.glass.auth.domain.rest.StepUpChallenge

/** The arguments of the step-up Experian challenge destination. */
data class EnterExperianChallengeFragmentArgs(
    val experianChallenge: StepUpChallenge,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(StepUpChallenge::class.java)) {
            result.putParcelable("experianChallenge", this.experianChallenge as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StepUpChallenge::class.java)) {
            result.putSerializable("experianChallenge", this.experianChallenge as Serializable?)
        }
        // The Experian step that this leads to reads its client context and, where the challenge
        // already holds the questions, the session response (StepUpExperianFragmentArgs); without
        // them it asks for the session itself.
        result.putParcelable("clientContext", experianChallenge.clientContext)
        result.putParcelable("sessionStateResponse", experianChallenge.sessionResponse.takeIf { it.viewData.questionSet != null })
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterExperianChallengeFragmentArgs {
            bundle.setClassLoader(EnterExperianChallengeFragmentArgs::class.java.classLoader)
            val __experianChallenge: StepUpChallenge?
            if (bundle.containsKey("experianChallenge")) {
                if (Parcelable::class.java.isAssignableFrom(StepUpChallenge::class.java) || Serializable::class.java.isAssignableFrom(StepUpChallenge::class.java)) {
                    __experianChallenge = bundle.get("experianChallenge") as StepUpChallenge?
                } else {
                    throw UnsupportedOperationException(StepUpChallenge::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__experianChallenge == null) {
                    throw IllegalArgumentException("Argument \"experianChallenge\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"experianChallenge\" is missing and does not have an android:defaultValue")
            }
            return EnterExperianChallengeFragmentArgs(__experianChallenge)
        }
    }
}
