/*
 * Describes navigation to the global enter-email destination, with every argument optional; the
 * arguments getter packs them into a new Bundle on each read.
 */
package forgotpassword

import android.os.Bundle
import com.miroro.glass.auth.R
import androidx.navigation.NavDirections

data class ActionVerifyCodeToEnterEmail(
    val email: String? = null,
    val error: String? = null,
    val titleOverride: String? = null,
    val messageOverride: String? = null,
    val warning: String? = null,
    val errorMessage: String? = null,
    val flowSubType: String? = null,
) : NavDirections {
    override val actionId: Int = R.id.action_global_login_enterEmailFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("email", this.email)
            result.putString("error", this.error)
            // The two override values are stored under snake_case keys, unlike every other key
            // here, so the receiving side must read "title_override" and "message_override"
            // exactly.
            result.putString("title_override", this.titleOverride)
            result.putString("message_override", this.messageOverride)
            result.putString("warning", this.warning)
            result.putString("errorMessage", this.errorMessage)
            result.putString("flowSubType", this.flowSubType)
            return result
        }
}
