package signupnav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/** The arguments of the verified-status destination. */
data class VerifiedStatusArgs(
    val heading: String? = null,
    val subheading: String? = null,
    val continueToAppButtonText: String? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("heading", this.heading)
        result.putString("subheading", this.subheading)
        result.putString("continueToAppButtonText", this.continueToAppButtonText)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifiedStatusArgs {
            bundle.setClassLoader(VerifiedStatusArgs::class.java.classLoader)
            val __heading: String?
            if (bundle.containsKey("heading")) {
                __heading = bundle.getString("heading")
            } else {
                __heading = null
            }
            val __subheading: String?
            if (bundle.containsKey("subheading")) {
                __subheading = bundle.getString("subheading")
            } else {
                __subheading = null
            }
            val __continueToAppButtonText: String?
            if (bundle.containsKey("continueToAppButtonText")) {
                __continueToAppButtonText = bundle.getString("continueToAppButtonText")
            } else {
                __continueToAppButtonText = null
            }
            return VerifiedStatusArgs(__heading, __subheading, __continueToAppButtonText)
        }
    }
}
