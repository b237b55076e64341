package enterphone

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/** The arguments of the risk-based sign-up enter-phone destination. */
data class EnterPhoneArgs(
    val email: String,
    val firstName: String,
    val lastName: String,
    val password: String,
    val marketingEmail: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("firstName", this.firstName)
        result.putString("lastName", this.lastName)
        result.putString("password", this.password)
        result.putBoolean("marketingEmail", this.marketingEmail)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterPhoneArgs {
            bundle.setClassLoader(EnterPhoneArgs::class.java.classLoader)
            val __email: String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __firstName: String?
            if (bundle.containsKey("firstName")) {
                __firstName = bundle.getString("firstName")
                if (__firstName == null) {
                    throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
            }
            val __lastName: String?
            if (bundle.containsKey("lastName")) {
                __lastName = bundle.getString("lastName")
                if (__lastName == null) {
                    throw IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lastName\" is missing and does not have an android:defaultValue")
            }
            val __password: String?
            if (bundle.containsKey("password")) {
                __password = bundle.getString("password")
                if (__password == null) {
                    throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
            }
            val __marketingEmail: Boolean?
            if (bundle.containsKey("marketingEmail")) {
                __marketingEmail = bundle.getBoolean("marketingEmail")
                if (__marketingEmail == null) {
                    throw IllegalArgumentException("Argument \"marketingEmail\" is marked as non-null but was passed a null value.")
                }
            } else {
                __marketingEmail = false
            }
            return EnterPhoneArgs(__email, __firstName, __lastName, __password, __marketingEmail)
        }
    }
}
