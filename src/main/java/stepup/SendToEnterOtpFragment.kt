/*
 * Describes navigation to the OTP entry screen. It carries the action id and a Bundle that holds
 * the client context and the phone number. Equality and hashing compare both fields, just as the
 * data class would.
 */
package stepup

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import glass.platform.auth.api.ClientContext
import java.io.Serializable

data class SendToEnterOtpFragment(
    val clientContext: ClientContext,
    val phoneNumber: String
) : NavDirections {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendToEnterOtpFragment) return false
        if (clientContext != other.clientContext) return false
        if (phoneNumber != other.phoneNumber) return false
        return true
    }

    override fun hashCode(): Int {
        var result = clientContext.hashCode()
        // Uses the standard 31-multiplier combination, so equal context and phone pairs always
        // produce equal hashes.
        result = 31 * result + phoneNumber.hashCode()
        return result
    }

    override val actionId: Int get() {
        return R.id.action_send_to_enter_otp
    }

    /**
     * A fresh Bundle is built on every read, so each caller gets its own arguments and no state is
     * shared between reads.
     */
    override val arguments: Bundle get() = Bundle().apply {
        when {
            // The put method is chosen by the declared ClientContext class, not by the instance.
            // Parcelable wins if the class implements both interfaces, Serializable comes next,
            // and any other type makes reading arguments throw.
            Parcelable::class.java.isAssignableFrom(ClientContext::class.java) -> {
                putParcelable("clientContext", this@SendToEnterOtpFragment.clientContext)
            }
            Serializable::class.java.isAssignableFrom(ClientContext::class.java) -> {
                putSerializable("clientContext", this@SendToEnterOtpFragment.clientContext as Serializable)
            }
            else -> { throw UnsupportedOperationException("${ClientContext::class.java.name}" +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
        // Always stored, even when empty, so the phoneNumber key is present in every Bundle built
        // here.
        putString("phoneNumber", this@SendToEnterOtpFragment.phoneNumber)
    }
}
