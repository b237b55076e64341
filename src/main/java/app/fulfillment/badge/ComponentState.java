/*
 * Plain holder of collaborators for a product tile's view components. Five public mutable
 * references start as null and are assigned from outside. The remaining fields are final and set
 * once when the object is built.
 */
package app.fulfillment.badge;

import app.buynow.item.BuyNowViewContract;
import app.ralnorio.RalnoRioViewController;
import app.progressbutton.ProgressButtonCallback;
import app.promo.dialog.RewardsController;
import app.seller.flags2.HeartingViewController;
import app.ui.variant.VariantButtonPresenter;
import auth.phonecollector.PromoDiscountViewCallbacks;
import sponsored.SponsoredContainerCallback;
import stepper.StepperView;
import subscribe.SubscribeButtonController;
import talnoto.TalnoToPresenter;
import ui.comparestate.CompareViewController;
import unitofmeasure.UnitOfMeasureSelectorListener;

import kotlin.jvm.functions.Function0;

public final class ComponentState {
    public CompareViewController analytics;
    public HeartingViewController badgeMapper;
    public VariantButtonPresenter imageLoader;
    public UnitOfMeasureSelectorListener pricing;
    public RalnoRioViewController ratingSection;
    /**
     * These final fields are set to null and cannot be reassigned, so every reader of any instance
     * sees null for them.
     */
    public final StepperView stepper = null;
    public final PromoDiscountViewCallbacks promoCallbacks = null;
    public final RewardsController rewards = null;
    /**
     * This field defaults to the NullSupplier singleton instead of null, so it can be invoked
     * without a null check; what the call returns is up to NullSupplier.
     */
    public final Function0<ProgressButtonCallback<?>> progressButton = (Function0) NullSupplier.INSTANCE;
    public final BuyNowViewContract buyNow = null;
    public final SponsoredContainerCallback sponsored = null;
    public final SubscribeButtonController subscribe = null;
    public final TalnoToPresenter swipeable = null;
}
