/*
 * Holds the one required CohortContext navigation argument for DorreRiaBottomSheetFragment and
 * rebuilds it from a Bundle. fromBundle checks that the key exists, confirms CohortContext is
 * Parcelable or Serializable, reads and casts the value, and rejects null. It throws at the first
 * check that fails. equals, hashCode and toString depend only on cohortContext.
 */
package app.dorreria.ui

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import app.auth.compromised.BundleArgsChecker
import com.miroro.glass.auth.ui.dorreria.data.CohortContext
import java.io.Serializable

class DorreRiaBottomSheetFragmentArgs(
    @JvmField
    val cohortContext: CohortContext
) : NavArgs {

    /**
     * Equality requires the exact same runtime class and an equal cohortContext.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as DorreRiaBottomSheetFragmentArgs
        return cohortContext == that.cohortContext
    }

    override fun hashCode(): Int {
        return cohortContext.hashCode()
    }

    override fun toString(): String {
        return "DorreRiaBottomSheetFragmentArgs(" +
                "cohortContext=" + cohortContext +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DorreRiaBottomSheetFragmentArgs {
            // A missing key fails here with its own message, which is distinct from a present key
            // that holds null.
            if (!BundleArgsChecker.containsKey(bundle,
                    DorreRiaBottomSheetFragmentArgs::class.java, "cohortContext")) {
                throw IllegalArgumentException("Required argument \"cohortContext\" is missing and does not have an android:defaultValue")
            }

            val cohortContext: CohortContext?

            if (!Parcelable::class.java.isAssignableFrom(CohortContext::class.java) && !Serializable::class.java.isAssignableFrom(
                    CohortContext::class.java)) {
                // This check depends only on CohortContext's class, so it gives the same result
                // for every bundle.
                throw UnsupportedOperationException(CohortContext::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // A non-null value of another type makes this cast throw ClassCastException.
            cohortContext = bundle.get("cohortContext") as CohortContext?
            if (cohortContext == null) {
                // The field is non-null, so a stored null is rejected here rather than used later.
                throw IllegalArgumentException("Argument \"cohortContext\" is marked as non-null but was passed a null value.")
            }
            return DorreRiaBottomSheetFragmentArgs(cohortContext)
        }
    }
}
