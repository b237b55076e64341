package entercode

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the risk-based sign-up enter-code screen, as the enter-phone screen sends them
 * (o9.SendToEnterOtpArgs, in the same key order): the sign-up form's values and the phone number
 * that the code went to. The screen names them by its own use: [accountId] and [sessionToken] are
 * the first and last name ("firstName", "lastName"), [phone] is the password ("password") and
 * [isVerified] the marketing opt-in ("marketingEmail").
 */
data class OrderStatus(
    val email: String,
    val accountId: String,
    val sessionToken: String,
    val phone: String,
    val isVerified: Boolean = false,
    val phoneNumber: String,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", email)
        result.putString("firstName", accountId)
        result.putString("lastName", sessionToken)
        result.putString("password", phone)
        result.putBoolean("marketingEmail", isVerified)
        result.putString("phoneNumber", phoneNumber)
        return result
    }

    companion object {
        /** Reads the arguments; every string argument is required, marketingEmail defaults to false. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderStatus {
            bundle.classLoader = OrderStatus::class.java.classLoader
            return OrderStatus(
                email = requireString(bundle, "email"),
                accountId = requireString(bundle, "firstName"),
                sessionToken = requireString(bundle, "lastName"),
                phone = requireString(bundle, "password"),
                isVerified = bundle.getBoolean("marketingEmail", false),
                phoneNumber = requireString(bundle, "phoneNumber"),
            )
        }

        private fun requireString(bundle: Bundle, key: String): String {
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            }
            return bundle.getString(key)
                ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
        }
    }
}
