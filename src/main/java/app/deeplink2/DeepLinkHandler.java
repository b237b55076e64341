/*
 * Routes URI deep links to navigation while payments are enabled: canHandle checks the link type
 * and the payments setting, and handle, which relies on that check, configures the navigator and
 * reports success.
 */
package app.deeplink2;

import android.content.Context;

import kotlin.Unit;

import app.result.ApiResult;
import app.module3.ApiRegistry;
import app.navigation6.Navigator;
import app.route.SuccessResultFactory;
import app.settings.PaymentsSettings;
import app.view2.ViewFactory;

import deeplink.DeepLink;
import net.quanerel.UriDeepLink;

public final class DeepLinkHandler implements ViewFactory {
    @Override
    public boolean canHandle(DeepLink deepLink) {
        return (deepLink instanceof UriDeepLink) && ApiRegistry.requireApi(PaymentsSettings.class).isPaymentsEnabled();
    }

    @Override
    public ApiResult handle(Context context, DeepLink deepLink) {
        // The cast holds only for links that canHandle accepted; any other DeepLink throws
        // ClassCastException here.
        UriDeepLink uriDeepLink = (UriDeepLink) deepLink;
        ApiRegistry.getPlatformApi(Navigator.class).configure(context, new SellerLinkTabAction(uriDeepLink));
        return SuccessResultFactory.success(ApiResult.Companion, Unit.INSTANCE);
    }
}
