/*
 * Routes seller-returns deep links. canHandle accepts only an AbstractUriDeepLink, and only while
 * the seller-returns config reports the feature enabled. handle casts the link without checking,
 * so it relies on canHandle having passed first. It gives the Navigator from ApiRegistry a
 * SellerLinkRouteAction built from the link, then reports success with Unit.
 */
package app.actions;

import android.content.Context;

import deeplink.DeepLink;

import kotlin.Unit;

import app.module3.ApiRegistry;

import app.navigation6.Navigator;

import app.result.ApiResult;

import seller.returns.SellerReturnsConfigProvider;

import seller.returns.deeplink.AbstractUriDeepLink;

import app.route.SuccessResultFactory;

import app.view2.ViewFactory;

public final class DispatchActionHandler implements ViewFactory {
    @Override // app.view2.ViewFactory
    public final boolean canHandle(DeepLink deepLink) {
        return (deepLink instanceof AbstractUriDeepLink) && SellerReturnsConfigProvider.getConfig().isSellerReturnsEnabled();
    }

    @Override // app.view2.ViewFactory
    public final ApiResult handle(Context context, DeepLink deepLink) {
        ApiRegistry.getPlatformApi(Navigator.class).configure(context, new SellerLinkRouteAction((AbstractUriDeepLink) deepLink));
        return SuccessResultFactory.success(ApiResult.Companion, Unit.INSTANCE);
    }
}
