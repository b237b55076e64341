/*
 * Drives a buy-now button view from an item model and a loading/visible state. setViewState stores
 * the item, marks the button visible only when the item has a non-blank offer id, keeps the
 * current loading flag, rebuilds the state through the factory and then calls render. render
 * copies the state and the item description to the attached view. It does nothing when that view
 * is absent or is not a BuyNowButtonView.
 */
package com.miroro.glass.ui.shared.buynow;

import app.buynow.item.BuyNowButtonItem;
import app.buynow.item.BuyNowState;
import app.buynow.item.BuyNowViewContract;
import app.buynow.item.BuyNowViewState;
import app.buynow.item.ToggleStateLambda;

import android.view.View;

import logging.LogTagged;
import logging.Logger2;

import controller.BaseController;

import util.BooleanExtKt;

import kotlin.text.StringsKt;

public abstract class AbstractBuyNowButtonViewController<M extends BuyNowViewState> extends BaseController<AbstractBuyNowButtonView, BuyNowViewState> implements BuyNowViewContract {
    /**
     * Null until setViewState runs; both methods treat a null item as having no description, and
     * setViewState also treats it as not visible.
     */
    public BuyNowButtonItem itemModel;
    public final Logger2 logger = new Logger2("DefaultBuyNowButtonViewController");
    public final ToggleStateLambda stateFactory = new ToggleStateLambda((AbstractBuyNowButtonViewController<BuyNowViewState>) (AbstractBuyNowButtonViewController) this);
    /**
     * Must stay below stateFactory: field initializers run in source order, so the factory has to
     * exist before this first call with loading and visible both false.
     */
    public M state = (M) this.stateFactory.invoke(false, false);

    public AbstractBuyNowButtonViewController() {
        super("DefaultBuyNowButtonViewController");
    }

    public static final class Model implements BuyNowViewState {
        public final boolean loading;
        public final boolean visible;

        public Model(boolean loading, boolean visible) {
            this.loading = loading;
            this.visible = visible;
        }

        @Override
        public boolean isLoading() {
            return this.loading;
        }

        @Override
        public boolean isVisible() {
            return this.visible;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Model)) {
                return false;
            }
            Model model = (Model) obj;
            if (this.loading != model.loading) {
                return false;
            }
            return this.visible == model.visible;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, so loading true and visible
            // false hash to 1231 * 31 + 1237 = 39398.
            return Boolean.hashCode(this.visible) + (Boolean.hashCode(this.loading) * 31);
        }

        @Override
        public String toString() {
            return "Model(isLoading=" + this.loading + ", visible=" + this.visible + ")";
        }
    }

    @Override
    public final String getTAG() {
        return this.logger.tag;
    }

    @Override
    public final void setViewState(BuyNowButtonItem itemModel2) {
        this.itemModel = itemModel2;
        View view = viewRef.get();
        BuyNowButtonView buyNowButtonView = null;
        if (view instanceof BuyNowButtonView) {
            buyNowButtonView = (BuyNowButtonView) view;
        }
        if (buyNowButtonView != null) {
            BuyNowButtonItem itemModel3 = this.itemModel;
            // The description goes to the view right away, and render sets it again with null
            // replaced by an empty string.
            buyNowButtonView.setItemDescription(itemModel3 != null ? itemModel3.getItemDescription() : null);
        }
        Boolean hasName = null;
        BuyNowButtonItem itemModel3 = this.itemModel;
        if (itemModel3 != null) {
            String name = itemModel3.getOfferId();
            if (name != null) {
                // An offer id made only of spaces is blank and so gives false; a missing item or
                // offer id leaves hasName null, which orFalse turns into false.
                hasName = !StringsKt.isBlank(name);
            }
        }
        boolean visible = BooleanExtKt.orFalse(hasName);
        // Only visibility changes here; the loading flag is carried over from the current state.
        Boolean loading = this.state.isLoading();
        this.state = (M) this.stateFactory.invoke(loading, (Boolean) visible);
        render();
    }

    @Override
    public final void render() {
        View view = viewRef.get();
        BuyNowButtonView buyNowButtonView = null;
        if (view instanceof BuyNowButtonView) {
            buyNowButtonView = (BuyNowButtonView) view;
        }
        if (buyNowButtonView != null) {
            boolean loading = this.state.isLoading();
            boolean visible = this.state.isVisible();
            // BuyNowState takes visible first and loading second, the reverse of the factory's
            // argument order.
            buyNowButtonView.setViewState(new BuyNowState(visible, loading));
            BuyNowButtonItem itemModel2 = this.itemModel;
            String description = itemModel2 != null ? itemModel2.getItemDescription() : null;
            if (description == null) {
                description = "";
            }
            buyNowButtonView.setItemDescription(description);
        }
    }
}
