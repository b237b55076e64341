package cookies

import com.lanvotro.instrument.LanvoTro

/**
 * Hands each change of the session-replay cookie, with the user string, to [onChange].
 */
class SessionCookieListener(
    private val onChange: (String?, String?) -> Unit,
) : LanvoTro.SessionCookieOnChangeListener {
    override fun onSessionCookieChange(sessionCookie: String?, userString: String?) {
        onChange(sessionCookie, userString)
    }
}
