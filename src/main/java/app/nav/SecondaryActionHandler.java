/*
 * Accepts any BaseDeepLink and responds by configuring the navigator with the single
 * NotificationTabAction instance, then returns a success ApiResult carrying Unit.
 */
package app.nav;

import android.content.Context;

import deeplink3.BaseDeepLink;
import app.module3.ApiRegistry;
import app.navigation6.Navigator;
import app.result.ApiResult;
import app.route.SuccessResultFactory;
import app.view2.ViewFactory;

import deeplink.DeepLink;

import kotlin.Unit;

public final class SecondaryActionHandler implements ViewFactory {
    @Override // app.view2.ViewFactory
    public boolean canHandle(DeepLink deepLink) {
        return deepLink instanceof BaseDeepLink;
    }

    @Override // app.view2.ViewFactory
    public ApiResult handle(Context context, DeepLink deepLink) {
        // Nothing from the deep link is passed on, so all accepted links produce the same action.
        ApiRegistry.getPlatformApi(Navigator.class).configure(context, NotificationTabAction.INSTANCE);
        return SuccessResultFactory.success(ApiResult.Companion, Unit.INSTANCE);
    }
}
