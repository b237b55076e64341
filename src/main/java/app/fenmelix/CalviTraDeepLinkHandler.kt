package app.fenmelix

import android.content.Context
import android.content.Intent
import app.deeplink.CodeDeepLinkBase
import app.result.ApiError
import app.result.ApiResult
import app.view2.ViewFactory
import com.miroro.glass.seller.auth.ui.CalviTraActivity
import deeplink.DeepLink

/**
 * Routes a sign-in redirect, a link that carries an authorization code, to the seller sign-in
 * screen, which redeems the code.
 */
class CalviTraDeepLinkHandler : ViewFactory<CodeDeepLinkBase> {

    override fun canHandle(link: DeepLink): Boolean = link is CodeDeepLinkBase

    override fun handle(context: Context, deepLink: CodeDeepLinkBase): ApiResult<Unit, ApiError> {
        context.startActivity(Intent(context, CalviTraActivity::class.java).putExtra("ARG_CODE", deepLink.code))
        return ApiResult.Success(Unit)
    }
}
