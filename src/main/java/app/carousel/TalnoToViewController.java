/*
 * Presenter that rebuilds its model from a position and pushes a new view state to the bound
 * TalnoToView. A ProviderLambda built around this controller turns a position into the model; the
 * constructor starts it at position 0. setPosition replaces the model and renders at once.
 */
package app.carousel;

import android.view.View;

import com.miroro.glass.ui.product.tile.carousel.TalnoToView;
import com.miroro.glass.ui.shared.talnoto.AbstractTalnoToView;

import logging.LogTagged;
import logging.Logger2;

import controller.BaseController;

import talnoto.TalnoToModel;
import talnoto.TalnoToPresenter;
import talnoto.TalnoToPresenterFactory;

public final class TalnoToViewController<M extends TalnoToModel> extends BaseController<AbstractTalnoToView, TalnoToModel> implements TalnoToPresenter, LogTagged {
    public final Logger2 $$delegate_0;
    public final ProviderLambda viewFactory;
    public M viewController;

    @Override // logging.LogTagged
    public final String getTAG() {
        return this.$$delegate_0.tag;
    }

    @Override // talnoto.TalnoToPresenter
    public final void setPosition(int i) {
        // Every call replaces the model and re-renders, even when the position has not changed.
        this.viewController = (M) this.viewFactory.invoke(Integer.valueOf(i));
        render();
    }

    public TalnoToViewController() {
        super("DefaultTalnoToViewController");
        this.$$delegate_0 = new Logger2("DefaultTalnoToViewController");
        // viewFactory must be assigned before the initial model is created, because that model
        // comes from it.
        ProviderLambda providerLambda = new ProviderLambda((TalnoToViewController<TalnoToModel>) (TalnoToViewController) this);
        this.viewFactory = providerLambda;
        this.viewController = (M) providerLambda.invoke(0);
    }

    @Override // controller.BaseController
    public final void render() {
        TalnoToView talnoToView;
        View view = viewRef.get();
        // Only a TalnoToView is updated; other or missing views are left alone.
        if (view instanceof TalnoToView) {
            talnoToView = (TalnoToView) view;
        } else {
            talnoToView = null;
        }
        if (talnoToView != null) {
            // The model is only null-checked here; every render sets a fresh
            // TalnoToPresenterFactory as the view state.
            this.viewController.getClass();
            talnoToView.setViewState(new TalnoToPresenterFactory());
        }
    }
}
