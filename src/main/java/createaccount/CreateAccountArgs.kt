package createaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import com.miroro.glass.auth.domain.IdentityLoginIdentifier

/** The arguments of the create-account destination (version 1). */
data class CreateAccountArgs(
    val identifier: IdentityLoginIdentifier? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(IdentityLoginIdentifier::class.java)) {
            result.putParcelable("identifier", this.identifier as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(IdentityLoginIdentifier::class.java)) {
            result.putSerializable("identifier", this.identifier as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateAccountArgs {
            bundle.setClassLoader(CreateAccountArgs::class.java.classLoader)
            val __identifier: IdentityLoginIdentifier?
            if (bundle.containsKey("identifier")) {
                if (Parcelable::class.java.isAssignableFrom(IdentityLoginIdentifier::class.java) || Serializable::class.java.isAssignableFrom(IdentityLoginIdentifier::class.java)) {
                    __identifier = bundle.get("identifier") as IdentityLoginIdentifier?
                } else {
                    throw UnsupportedOperationException(IdentityLoginIdentifier::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __identifier = null
            }
            return CreateAccountArgs(__identifier)
        }
    }
}
