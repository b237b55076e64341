/*
 * Turns a list of fulfillment badges into a data model when it is constructed. On render, it wraps
 * the model's badges in a RalnoRioViewState and pushes that state to the container view held by
 * the base controller, if there is one.
 */
package app.ralnorio;

import app.fulfillment.badge.FulfillmentBadge;
import com.miroro.glass.ui.product.tile.FulfillmentBadgeContainerView;
import java.util.List;
import logging.LogTagged;
import logging.Logger2;
import controller.BaseController;

/**
 * Default implementation of [RalnoRioViewController].
 *
 * Renders the badges of its data model into the [FulfillmentBadgeContainerView].
 */
public final class DefaultRalnoRioViewController<DataModel extends RalnoRioDataSource>
        extends BaseController<FulfillmentBadgeContainerView, RalnoRioDataSource>
        implements RalnoRioViewController, LogTagged {

    public final DataModel model;
    public final Logger2 logTag;

    public DefaultRalnoRioViewController(List<FulfillmentBadge> badges) {
        super("DefaultRalnoRioViewController");
        this.logTag = new Logger2("DefaultRalnoRioViewController");
        // The model is whatever SellerMessageActionHandler returns for the badges, cast without a
        // check to DataModel.
        this.model = (DataModel) new SellerMessageActionHandler(this,0).
                invoke(badges);


    }


    @Override
    public final void render() {
        RalnoRioViewState state = new RalnoRioViewState(
                model.getBadges()
        );
        // Rendering does nothing when viewRef yields no view, so calling render before a view is
        // attached has no effect.
        FulfillmentBadgeContainerView view = viewRef.get();
        if(view!=null){
            view.setViewState(state);
        }
    }

    @Override
    public final String getTAG() {
        return this.logTag.tag;
    }
}
