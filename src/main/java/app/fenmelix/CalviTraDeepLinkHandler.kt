package app.fenmelix

import android.content.Context
import android.content.Intent
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ApiResult
import app.seller.auth.SellerSessionStore
import app.view2.ViewFactory
import com.miroro.glass.seller.auth.ui.CalviTraActivity
import deeplink.DeepLink
import net.quanerel.UriDeepLink

/**
 * Routes a sign-in redirect to the seller sign-in screen: a link that the session store takes and
 * that carries an authorization code, which the screen then redeems.
 */
class CalviTraDeepLinkHandler : ViewFactory<UriDeepLink> {

    override fun canHandle(link: DeepLink): Boolean =
        link is UriDeepLink && link.uri.getQueryParameter(CODE) != null &&
            ApiRegistry.getPlatformApi(SellerSessionStore::class.java).handleDeepLink(link.uri)

    override fun handle(context: Context, deepLink: UriDeepLink): ApiResult<Unit, ApiError> {
        val intent = Intent(context, CalviTraActivity::class.java)
            .putExtra("ARG_CODE", deepLink.uri.getQueryParameter(CODE))
        context.startActivity(intent)
        return ApiResult.Success(Unit)
    }

    private companion object {
        const val CODE = "code"
    }
}
