package forgotpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/** The arguments of the forgot-password destination. */
data class ForgotPasswordFragmentArgs(
    val email: String? = null,
    val signInOption: String? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("signInOption", this.signInOption)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordFragmentArgs {
            bundle.setClassLoader(ForgotPasswordFragmentArgs::class.java.classLoader)
            val __email: String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
            } else {
                __email = null
            }
            val __signInOption: String?
            if (bundle.containsKey("signInOption")) {
                __signInOption = bundle.getString("signInOption")
            } else {
                __signInOption = null
            }
            return ForgotPasswordFragmentArgs(__email, __signInOption)
        }
    }
}
