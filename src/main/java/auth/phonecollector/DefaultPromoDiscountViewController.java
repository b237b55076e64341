/*
 * Controller for a promo discount view: it creates its view model once, when it is constructed,
 * and on each render wraps the view model's context in a PromoViewState and gives it to the
 * attached view. The view is read from viewRef on every render, so nothing is drawn while no view
 * is attached. onReset is empty here, and subclasses may override it.
 */
package auth.phonecollector;

import com.miroro.glass.ui.product.tile.promodiscount.AbstractPromoDiscountView;

import org.jetbrains.annotations.NotNull;

import controller.BaseController;

import logging.LogTagged;

import logging.Logger2;

public class DefaultPromoDiscountViewController<M extends PromoDiscountContextProvider> extends BaseController<AbstractPromoDiscountView, PromoDiscountContextProvider> implements PromoDiscountViewCallbacks, LogTagged {
    @NotNull
    public final Logger2 logger;

    @NotNull
    public final M viewModel;

    public DefaultPromoDiscountViewController() {
        super("DefaultPromoDiscountViewController");
        this.logger = new Logger2("DefaultPromoDiscountViewController");
        // The cast to M is unchecked; at runtime only M's bound, PromoDiscountContextProvider, is
        // checked.
        this.viewModel = (M) new PhoneCollectorCallback(this, 0).invoke(null);
    }

    @Override
    public void onReset() {
    }

    @Override
    public final void render() {
        PromoDiscountState2 context = this.viewModel.getContext();
        PromoViewState promoViewState = new PromoViewState(context);
        AbstractPromoDiscountView promoDiscountView = this.viewRef.get();
        // No view attached: return without setting any state.
        if (promoDiscountView == null) {
            return;
        }
        promoDiscountView.setViewState(promoViewState);
    }

    @Override
    @NotNull
    public final String getTAG() {
        return this.logger.tag;
    }

    /**
     * View state that holds only the context it was built with and returns it unchanged.
     */
    public static final class PromoViewState implements PromoDiscountStateHolder {
        @NotNull
        public final PromoDiscountState2 context;

        public PromoViewState(@NotNull PromoDiscountState2 context) {
            this.context = context;
        }

        @Override
        @NotNull
        public final PromoDiscountState2 getContext() {
            return this.context;
        }
    }
}
