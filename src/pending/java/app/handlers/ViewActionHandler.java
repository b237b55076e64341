package app.handlers;

import android.content.Context;

import common.IndexedCallback;

import deeplink.DeepLink;

import app.orders.filters.FilterState;

import kotlin.Unit;

import app.navigation6.Navigator;

import app.module3.ApiRegistry;

import app.result.ApiResult;

import app.route.SuccessResultFactory;

import app.view2.ViewFactory;

/**
 * Handles only FilterState deep links and passes them to the Navigator.
 */
public final class ViewActionHandler implements ViewFactory {
    @Override
    public final boolean supports(DeepLink deepLink) {
        return deepLink instanceof FilterState;
    }

    @Override
    public final ApiResult handle(Context context, DeepLink deepLink) {
        // The cast is safe only because supports() accepts nothing but FilterState.
        FilterState filterState = (FilterState) deepLink;
        // Fails at this point if value is null, before any navigation takes place.
        filterState.value.toString();
        ApiRegistry.getPlatformApi(Navigator.class).configure(context, new IndexedCallback(filterState, 2));
        return SuccessResultFactory.success(ApiResult.Companion, Unit.INSTANCE);
    }
}
