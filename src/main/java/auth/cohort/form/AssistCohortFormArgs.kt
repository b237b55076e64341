/*
 * Navigation arguments that carry one required CohortContext. fromBundle rebuilds them from a
 * Bundle in three checks: the key is present, CohortContext is Parcelable or Serializable, and the
 * stored value is non-null. It throws at the first check that fails.
 */
package auth.cohort.form

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.auth.compromised.BundleArgsChecker
import com.miroro.glass.auth.ui.dorreria.data.CohortContext
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class AssistCohortFormArgs(val cohortContext: CohortContext) : NavArgs {
    /**
     * Reports the fragment-style name instead of this class's own name.
     */
    override fun toString(): String = "AssistCohortFormFragmentArgs(cohortContext=$cohortContext)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssistCohortFormArgs {
            if (!BundleArgsChecker.containsKey(bundle, AssistCohortFormArgs::class.java, "cohortContext")) {
                throw IllegalArgumentException("Required argument \"cohortContext\" is missing and does not have an android:defaultValue")
            }
            // This tests the class, not the value, so every call gives the same result.
            if (!Parcelable::class.java.isAssignableFrom(CohortContext::class.java) &&
                !Serializable::class.java.isAssignableFrom(CohortContext::class.java)) {
                throw UnsupportedOperationException(CohortContext::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored value of another type makes this cast throw ClassCastException before the
            // null check runs.
            val cohortContext = bundle.get("cohortContext") as CohortContext?
            if (cohortContext == null) {
                throw IllegalArgumentException("Argument \"cohortContext\" is marked as non-null but was passed a null value.")
            }
            return AssistCohortFormArgs(cohortContext)
        }
    }
}
