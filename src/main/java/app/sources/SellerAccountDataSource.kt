package app.sources

import android.content.Context
import app.auth3.LoginState
import app.cache.CacheRegistry
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import app.seller.auth.InternalCalviTraApiImpl
import com.miroro.glass.auth.domain.AuthPreference
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in seller as the sign-in screens see it: the login state and the marketplace (region)
 * come from the seller session ([CalviTraService]), the session token is the auth header that the
 * session puts on every request, and the sign-in option the seller last chose is kept in the app's
 * preferences.
 */
class SellerAccountDataSource(context: Context) : SellerDataSource {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The saved sign-in option; NONE until one is saved (or for a value no option has). */
    override fun getAccountId(): AuthPreference {
        val saved = preferences.getString(KEY_AUTH_PREFERENCE, null)
        return AuthPreference.entries.firstOrNull { it.name == saved } ?: AuthPreference.NONE
    }

    override fun persistPreference(preference: AuthPreference) {
        preferences.edit().putString(KEY_AUTH_PREFERENCE, preference.name).apply()
    }

    /** The session's primary marketplace; null while no seller is signed in. */
    override fun getRegion(): Any? =
        ApiRegistry.requireApi(CalviTraService::class.java).sessionInfo?.primaryMarketplace

    /** The auth token of the current session; null while no seller is signed in. */
    override fun getSessionToken(): Any? = CacheRegistry.entries[InternalCalviTraApiImpl.HEADER_AUTH]

    override fun stateFlow(): StateFlow<LoginState> =
        ApiRegistry.requireApi(CalviTraService::class.java).userFlow

    private companion object {
        const val PREFERENCES_NAME = "app.sources.seller"
        const val KEY_AUTH_PREFERENCE = "authPreference"
    }
}
