/*
 * Rebuilds the step-up screen's navigation arguments from a Bundle and fails fast when a required
 * key is absent. Both keys must be present, but only clientContext must be non-null;
 * sessionStateResponse may be stored as null.
 */
package stepup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.auth.compromised.BundleArgsChecker
import com.miroro.glass.auth.service.wire.StepUpResponse
import glass.platform.auth.api.ClientContext
import java.io.Serializable

data class StepUpExperianFragmentArgs(
	val clientContext: ClientContext,
	val sessionStateResponse: StepUpResponse?) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): StepUpExperianFragmentArgs {
			if (!BundleArgsChecker.containsKey(bundle, StepUpExperianFragmentArgs::class.java, "clientContext")) throw IllegalArgumentException("Required argument \"clientContext\" is missing and does not have an android:defaultValue")
			// The argument types are checked at runtime: unless a type implements Parcelable or
			// Serializable, an UnsupportedOperationException is thrown, and the missing-key check
			// for clientContext runs before this check.
			if (Parcelable::class.java.isAssignableFrom(ClientContext::class.java) || Serializable::class.java.isAssignableFrom(ClientContext::class.java)) {
				val clientContext = bundle.get("clientContext") as ClientContext?
					?: throw IllegalArgumentException("Argument \"clientContext\" is marked as non-null but was passed a null value.")
				// Presence is checked with the plain Bundle here, while clientContext went through
				// BundleArgsChecker.
				if (!bundle.containsKey("sessionStateResponse")) {
					throw IllegalArgumentException("Required argument \"sessionStateResponse\" is missing and does not have an android:defaultValue")
				}
				if (Parcelable::class.java.isAssignableFrom(StepUpResponse::class.java) || Serializable::class.java.isAssignableFrom(StepUpResponse::class.java)) {
					val sessionStateResponse = bundle.get("sessionStateResponse") as StepUpResponse?
					return StepUpExperianFragmentArgs(clientContext, sessionStateResponse)
				} else {
					throw UnsupportedOperationException("${StepUpResponse::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				throw UnsupportedOperationException("${ClientContext::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
			}
		}
	}
}
