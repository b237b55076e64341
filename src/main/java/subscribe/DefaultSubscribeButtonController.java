/*
 * Drives a subscribe button view from a SubscribeViewState built once in the constructor. render
 * copies that state's text, label and action into a SubscribeButtonViewState and sets it on the
 * view held by the inherited viewRef.
 */
package subscribe;

import com.miroro.glass.ui.product.tile.subscriptions.AbstractSubscribeButtonView;

import logging.LogTagged;
import logging.Logger2;

import controller.BaseController;

public final class DefaultSubscribeButtonController extends BaseController<AbstractSubscribeButtonView, Object> implements SubscribeButtonController, LogTagged {
    public final Logger2 logger;
    public final SubscribeViewState state;

    public DefaultSubscribeButtonController() {
        super("DefaultSubscribeButtonController");
        this.logger = new Logger2("DefaultSubscribeButtonController");
        this.state = new SubscribeViewState();
    }

    @Override
    public final void render() {
        SubscribeViewState viewState = this.state;
        SubscribeButtonViewState buttonState = new SubscribeButtonViewState(viewState.text, viewState.label, viewState.action);
        // When the reference holds no view, render does nothing.
        AbstractSubscribeButtonView view = viewRef.get();
        if (view != null) {
            view.setViewState(buttonState);
        }
    }

    @Override
    public final String getTAG() {
        return this.logger.tag;
    }
}
