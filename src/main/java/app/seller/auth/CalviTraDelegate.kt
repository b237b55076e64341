package app.seller.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.module3.ApiRegistry
import app.calvitra.CalviTraSettings
import app.startup4.NavigationEntryImpl
import com.miroro.android.seller.R
import com.miroro.glass.seller.auth.api.model.MartAccounts
import com.miroro.glass.seller.auth.api.model.SellerLoginStatus
import com.miroro.glass.seller.auth.api.model.SellerStatus
import com.miroro.glass.seller.auth.api.model.SessionInfo
import com.miroro.glass.seller.auth.ui.CalviTraActivity
import kotlinx.coroutines.flow.StateFlow
import deeplink.DeepLinkMapper
import androidx.core.app.ActivityOptionsCompat

class CalviTraDelegate(private val sellerName: String) : SellerSessionStore {
    override fun clearCache() = ApiRegistry.requireApi(CalviTraService::class.java).clearCache()
    override fun getNavigator(): NavigationEntryImpl {
        return DeepLinkMapper.create(R.navigation.calvi_tra_graph, R.id.create_3)
    }
    /** Null until a seller has signed in; its callers read it as such. */
    override fun getMartAccounts(): MartAccounts? {
        return ApiRegistry.requireApi(CalviTraService::class.java).martAccounts
    }
    override fun getSellerName(): String {
        return sellerName
    }
    override suspend fun parseRedirectToken(uri: Uri): String {
        return ApiRegistry.requireApi(CalviTraService::class.java).parseRedirectToken(uri)
    }
    override fun getSellerId(): String {
        return ApiRegistry.requireApi(CalviTraService::class.java).getSellerId()
    }
    /** Null until a seller has signed in, like [getMartAccounts]; its callers read it as such. */
    override fun getSessionInfo(): SessionInfo? {
        return ApiRegistry.requireApi(CalviTraService::class.java).sessionInfo
    }
    override fun getSellerStatusFlow(): StateFlow<SellerStatus> {
        return ApiRegistry.requireApi(CalviTraService::class.java).authFlow
    }
    override fun isSignedIn(): Boolean {
        // True once a login has completed (its callers offer sign-out or skip the auth screen then).
        return ApiRegistry.requireApi(CalviTraService::class.java).loginStatusUpdates.value == SellerLoginStatus.Completed
    }
    /**
     * Returns false whenever SSO is disabled; otherwise returns true on the first acceptable
     * domain that the URI host equals or is a subdomain of.
     */
    override fun handleDeepLink(uri: Uri): Boolean {
        if (ApiRegistry.requireApi(CalviTraSettings::class.java).isSsoEnabled()) {
            val host = uri.host ?: return false
            for (domain in ApiRegistry.requireApi(CalviTraSettings::class.java).getAcceptableSsoDomains()) {
                if (host.equals(domain, ignoreCase = true) || host.endsWith(".$domain", ignoreCase = true)) return true
            }
        }
        return false
    }
    override fun showAuthScreen(context: Context) {
        // ARG_CODE is put explicitly as a null String, so the activity sees the key present with
        // no code.
        val intent = Intent(context, CalviTraActivity::class.java).apply { putExtra("ARG_CODE", null as String?) }
        // Both animation resources are 0 in the options passed to startActivity.
        val options = ActivityOptionsCompat.makeCustomAnimation(context, 0, 0).toBundle()
        // The activity is always opened as a pop-over.
        intent.putExtra("EXTRA_IS_POP_OVER", true)
        context.startActivity(intent, options)
    }
}
