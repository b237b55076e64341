package app.handlers;

import android.content.Context;

import app.navigation10.MultiActionLambda;

import deeplink.DeepLink;

import app.orders.filters.FilterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
    public final boolean canHandle(DeepLink deepLink) {
        return deepLink instanceof FilterState;
    }

    @Override
    public final ApiResult handle(Context context, DeepLink deepLink) {
        // The cast is safe only because canHandle() accepts nothing but FilterState.
        FilterState filterState = (FilterState) deepLink;
        // Fails at this point if uri is null, before any navigation takes place.
        filterState.uri.toString();
        ApiRegistry.getPlatformApi(Navigator.class).configure(context, (Function1) new MultiActionLambda(filterState, 2));
        return SuccessResultFactory.success(ApiResult.Companion, Unit.INSTANCE);
    }
}
