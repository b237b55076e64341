package authresources

import androidx.annotation.StringRes
import com.miroro.glass.auth.R

/**
 * The string resources that the auth screens format at run time.
 */
class AuthResources private constructor() {

    /** The phone's last-four text, with the lastFourDigits argument. */
    @StringRes
    fun phoneLastFourTextRes(): Int = R.string.auth_phone_collector_enter_code_fragment_localized_format

    companion object {
        private val instance = AuthResources()

        @JvmStatic
        fun getInstance(): AuthResources = instance
    }
}
