package createaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import com.miroro.glass.auth.domain.IdentityLoginIdentifier

/** The arguments of the create-account destination. */
data class CreateAccountFragmentArgs(
    val loginIdentifier: IdentityLoginIdentifier? = null,
    val isThirdPartyUser: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(IdentityLoginIdentifier::class.java)) {
            result.putParcelable("loginIdentifier", this.loginIdentifier as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(IdentityLoginIdentifier::class.java)) {
            result.putSerializable("loginIdentifier", this.loginIdentifier as Serializable?)
        }
        result.putBoolean("isThirdPartyUser", this.isThirdPartyUser)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateAccountFragmentArgs {
            bundle.setClassLoader(CreateAccountFragmentArgs::class.java.classLoader)
            val __loginIdentifier: IdentityLoginIdentifier?
            if (bundle.containsKey("loginIdentifier")) {
                if (Parcelable::class.java.isAssignableFrom(IdentityLoginIdentifier::class.java) || Serializable::class.java.isAssignableFrom(IdentityLoginIdentifier::class.java)) {
                    __loginIdentifier = bundle.get("loginIdentifier") as IdentityLoginIdentifier?
                } else {
                    throw UnsupportedOperationException(IdentityLoginIdentifier::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __loginIdentifier = null
            }
            val __isThirdPartyUser: Boolean?
            if (bundle.containsKey("isThirdPartyUser")) {
                __isThirdPartyUser = bundle.getBoolean("isThirdPartyUser")
                if (__isThirdPartyUser == null) {
                    throw IllegalArgumentException("Argument \"isThirdPartyUser\" is marked as non-null but was passed a null value.")
                }
            } else {
                __isThirdPartyUser = false
            }
            return CreateAccountFragmentArgs(__loginIdentifier, __isThirdPartyUser)
        }
    }
}
