package seller.action;

import app.incident.links.IncidentLinkParams;
import app.module3.ApiRegistry;
import app.navigation6.Navigator;
import app.result.ApiResult;
import app.route.SuccessResultFactory;
import app.view2.ViewFactory;
import deeplink.DeepLink;
import forgotpassword.FragmentCallbackAction;

import android.content.Context;

import kotlin.Unit;

/**
 * Handles {@link IncidentLinkParams} deep links by passing them to the {@link Navigator}.
 */
public final class SellerActionDispatcher implements ViewFactory {

    /**
     * Checks if this dispatcher can handle the provided DeepLink.
     *
     * @param action The DeepLink to check.
     * @return true if the provided action is an instance of IncidentLinkParams, false otherwise.
     */
    @Override
    public final boolean canHandle(DeepLink action) {
        // Only IncidentLinkParams is accepted; handle casts without checking, so callers
        // must ask canHandle first.
        return action instanceof IncidentLinkParams;
    }

    /**
     * Dispatches the given DeepLink action to the navigation system.
     *
     * @param context The context from which navigation is initiated.
     * @param action The DeepLink to dispatch.
     * @return A success result.
     */
    @Override
    public final ApiResult handle(Context context, DeepLink action) {
        // Throws ClassCastException for any other DeepLink type, which is why canHandle must
        // be checked first.
        final IncidentLinkParams params = (IncidentLinkParams) action;

        // Configure the Navigator with the appropriate FragmentCallbackAction
        ApiRegistry.getPlatformApi(Navigator.class).configure(context, new FragmentCallbackAction(params, 2));

        // The result is success once configure returns; no outcome of the navigation itself is
        // reported here.
        return SuccessResultFactory.success(ApiResult.Companion, Unit.INSTANCE);
    }
}
