/*
 * Describes navigation to the Experian step. Each time arguments is read, the client context and
 * an optional step-up response are packed into a new Bundle under their own keys. Equality,
 * hashing and toString are the data class defaults over both fields.
 */
package stepup

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.miroro.glass.auth.service.wire.StepUpResponse
import glass.platform.auth.api.ClientContext
import java.io.Serializable

data class SendToExperianFragment(
    val clientContext: ClientContext,
    val sessionStateResponse: StepUpResponse? = null
) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_send_to_experian
    }

    override val arguments: Bundle get() = Bundle().apply {
        // Each field picks its put method from its declared class: Parcelable first, then
        // Serializable. If neither applies, UnsupportedOperationException is thrown before
        // anything is returned.
        when {
            Parcelable::class.java.isAssignableFrom(ClientContext::class.java) -> {
                putParcelable("clientContext", this@SendToExperianFragment.clientContext)
            }
            Serializable::class.java.isAssignableFrom(ClientContext::class.java) -> {
                putSerializable("clientContext", this@SendToExperianFragment.clientContext as Serializable)
            }
            else -> { throw UnsupportedOperationException("${ClientContext::class.java.name}" +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
        when {
            Parcelable::class.java.isAssignableFrom(StepUpResponse::class.java) -> {
                // A null response is still written, so the sessionStateResponse key exists and
                // maps to null rather than being absent.
                putParcelable("sessionStateResponse", this@SendToExperianFragment.sessionStateResponse)
            }
            Serializable::class.java.isAssignableFrom(StepUpResponse::class.java) -> {
                // The nullable cast lets a null response pass through without a
                // ClassCastException.
                putSerializable("sessionStateResponse",
                    this@SendToExperianFragment.sessionStateResponse as Serializable?)
            }
            else -> { throw UnsupportedOperationException("${StepUpResponse::class.java.name}" +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
