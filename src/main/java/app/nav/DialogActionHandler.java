/*
 * Accepts every DeepLinkBase link and answers it by sending the shared TabSelectAction to the
 * navigator, then reports success with a Unit payload.
 */
package app.nav;

import android.content.Context;

import app.deeplink.DeepLinkBase;
import app.module3.ApiRegistry;
import app.navigation6.Navigator;
import app.result.ApiResult;
import app.route.SuccessResultFactory;
import app.view2.ViewFactory;

import deeplink.DeepLink;

import kotlin.Unit;

public final class DialogActionHandler implements ViewFactory {
    @Override // app.view2.ViewFactory
    public boolean canHandle(DeepLink deepLink) {
        return deepLink instanceof DeepLinkBase;
    }

    @Override // app.view2.ViewFactory
    public ApiResult handle(Context context, DeepLink deepLink) {
        // The link's contents are never read, so every accepted link leads to the same action.
        ApiRegistry.getPlatformApi(Navigator.class).configure(context, TabSelectAction.INSTANCE);
        return SuccessResultFactory.success(ApiResult.Companion, Unit.INSTANCE);
    }
}
