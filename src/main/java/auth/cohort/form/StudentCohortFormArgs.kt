/*
 * Typed navigation arguments for the student cohort form. They hold a required CohortContext.
 * fromBundle checks that the key exists, that the type is Parcelable or Serializable, and that the
 * value is non-null. It throws IllegalArgumentException or UnsupportedOperationException at the
 * first failure.
 */
package auth.cohort.form

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.auth.compromised.BundleArgsChecker
import com.miroro.glass.auth.ui.dorreria.data.CohortContext
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class StudentCohortFormArgs(val cohortContext: CohortContext) : NavArgs {
    /**
     * The string uses the fragment args name, not StudentCohortFormArgs.
     */
    override fun toString(): String = "StudentCohortFormFragmentArgs(cohortContext=$cohortContext)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StudentCohortFormArgs {
            if (!BundleArgsChecker.containsKey(bundle, StudentCohortFormArgs::class.java, "cohortContext")) {
                throw IllegalArgumentException("Required argument \"cohortContext\" is missing and does not have an android:defaultValue")
            }
            // This is a class-level check, so it passes or fails the same way on every call.
            if (!Parcelable::class.java.isAssignableFrom(CohortContext::class.java) &&
                !Serializable::class.java.isAssignableFrom(CohortContext::class.java)) {
                throw UnsupportedOperationException(CohortContext::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A value of another type throws ClassCastException here, and null throws just below.
            val cohortContext = bundle.get("cohortContext") as CohortContext?
            if (cohortContext == null) {
                throw IllegalArgumentException("Argument \"cohortContext\" is marked as non-null but was passed a null value.")
            }
            return StudentCohortFormArgs(cohortContext)
        }
    }
}
