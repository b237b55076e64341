/*
 * Maps an auth preference key to a numeric code string, either from the key alone or from the key
 * combined with an AuthPreference. Unknown keys, including an empty one, get the default codes
 * rather than an error.
 */
package app.auth.otp2

import com.miroro.glass.auth.domain.AuthPreference

@Deprecated("can be removed after new component adoption")
object AuthPreferenceCodes {
    public final fun codeForPreferenceKey(authPreferenceKey: String): String {
        return when (authPreferenceKey) {
            "password_email_phone" -> "3"
            "password_email" -> "2"
            "password_phone" -> "2"
            else -> "1"
        }
    }

    public final fun preferenceCodeFor(preference: AuthPreference, authPreferenceKey: String): String {
        // Branches on the preference's position in the enum.
        return when (preference.ordinal) {
            // Reordering the AuthPreference entries changes which branch a preference takes. For
            // example, ordinal 0 with "password_email" gives "-1".
            2 -> {
                if (authPreferenceKey == "password_email_phone") {
                    "2"
                } else if (authPreferenceKey == "password_email") {
                    "1"
                } else {
                    "-1"
                }
            }

            0 -> {
                if (((authPreferenceKey == "password_phone") || (authPreferenceKey == "password_email_phone"))) {
                    "1"
                } else {
                    "-1"
                }
            }

            else -> {
                // This repeats the table in codeForPreferenceKey, so a change to one does not
                // reach the other.
                when (authPreferenceKey) {
                    "password_email_phone" -> "3"
                    "password_email" -> "2"
                    "password_phone" -> "2"
                    else -> "1"
                }
            }
        }
    }
}
