/*
 * One click listener for two layouts, chosen by kind. Kind 0 installs a callback as the login
 * choice component's password-choice listener. Any other kind belongs to the subscription savings
 * banner: it may log a terms view event and then runs the registered banner action.
 */
package app.auth.views;

import analytics.pageview.PageTracker;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.banner.BannerAction;
import app.module3.ApiRegistry;
import app.terms.TermsFlag;
import app.terms.TermsFlagApi;

import com.miroro.glass.auth.ui.views.component.LoginChoiceComponent;
import com.miroro.glass.subscriptions.api.view.SubscriptionSavingsBannerView;

import kotlin.jvm.functions.Function1;

import subscription.analytics.SubscriptionsDiscountTracker;

import util.BooleanExtKt;

public final class MixedClickListener implements View.OnClickListener {
    /**
     * Cast to LoginChoiceComponent for kind 0 and to SubscriptionSavingsBannerView otherwise.
     */
    public final LinearLayout layout;
    /**
     * A Function1 for kind 0 and a ConstraintLayout otherwise; a wrong type throws when it is cast
     * in onClick.
     */
    public final Object data;
    // Selects which kind of layout this listener is attached to.
    public final int kind;

    public MixedClickListener(LinearLayout linearLayout, Object object, int n) {
        this.kind = n;
        this.layout = linearLayout;
        this.data = object;
    }

    @Override
    public final void onClick(View view) {
        LinearLayout linearLayout = this.layout;
        Object object = this.data;
        switch (kind) {
            // The callback is registered as the password-choice listener, not invoked.
            case 0: {
                int n = LoginChoiceComponent.UNSET_INDEX;
                ((LoginChoiceComponent)linearLayout).setPasswordChoiceClickListener((Function1)object);
                return;
            }
            default: {
                int state = SubscriptionSavingsBannerView.DEFAULT_STATE;
                SubscriptionSavingsBannerView bannerView = (SubscriptionSavingsBannerView)linearLayout;
                // getApi may give null, and that case is handled on the next line.
                TermsFlag termsFlag = ApiRegistry.getApi(TermsFlagApi.class);
                // A missing flag API gives null instead of a boolean.
                Boolean enabled = termsFlag != null ? Boolean.valueOf(termsFlag.isEnabled()) : null;
                // orFalse treats null as false, so the event is tracked only when the flag API
                // exists and reports enabled.
                if (BooleanExtKt.orFalse(enabled)) {
                    PageTracker pageTracker = ApiRegistry.getPlatformApi(PageTracker.class);
                    // The event is tied to the banner's terms view under the name "seeTerms".
                    pageTracker.trackViewEvent(bannerView.getBinding().seeTermsView, "seeTerms", SubscriptionsDiscountTracker.INSTANCE);
                }
                // requireApi is used here, unlike the optional getApi lookup above.
                BannerAction bannerAction = ApiRegistry.requireApi(BannerAction.class);
                ((ConstraintLayout)object).getContext();
                // The banner action runs whether or not the event was tracked.
                bannerAction.perform();
                return;
            }
        }
    }
}
