/*
 * Accepts BaseDeepLinkParams deep links and answers each one by handing the navigator a
 * RouteAndTrackAction built from the link, then returning success with a Unit payload.
 */
package app.actions2;

import android.content.Context;

import app.module3.ApiRegistry;
import app.navigation6.Navigator;
import app.result.ApiResult;
import app.route.SuccessResultFactory;
import app.view2.ViewFactory;

import deeplink.DeepLink;

import kotlin.Unit;

import seller.filter.uri.BaseDeepLinkParams;

public final class RouteActionHandler implements ViewFactory {
    @Override // app.view2.ViewFactory
    public boolean canHandle(DeepLink deepLink) {
        return deepLink instanceof BaseDeepLinkParams;
    }

    @Override // app.view2.ViewFactory
    public ApiResult handle(Context context, DeepLink deepLink) {
        // The cast holds only for links that canHandle accepted; any other DeepLink type fails
        // here with ClassCastException.
        BaseDeepLinkParams baseDeepLinkParams = (BaseDeepLinkParams) deepLink;
        ApiRegistry.getPlatformApi(Navigator.class).configure(context, new RouteAndTrackAction(baseDeepLinkParams, 0));
        return SuccessResultFactory.success(ApiResult.Companion, Unit.INSTANCE);
    }
}
