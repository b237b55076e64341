/*
 * Keeps the current heart state for one item and pushes it to the attached view. The constructor
 * and toggleState each get a new state object from the ResultFactory. toggleState inverts only the
 * filled flag and then calls render. render copies the state into a HeartViewStateData and hands
 * it to the view, or does nothing when no view is held.
 */
package app.heart;

import controller.BaseController;
import glass.platform.design.components.heartview.AbstractWcpHeartView;
import logging.LogTagged;
import logging.Logger2;

public final class HeartViewInitialState<M extends HeartViewState> extends BaseController<AbstractWcpHeartView, HeartViewState> implements HeartViewController, LogTagged {

    public M state;
    public final Logger2 logger = new Logger2("DefaultWcpHeartViewController");
    /**
     * Field initializers run after super(...) and before the constructor body, so the factory
     * already exists when the constructor calls it.
     */
    public final ResultFactory factory = new ResultFactory((HeartViewInitialState<HeartViewState>) (HeartViewInitialState) this);

    public HeartViewInitialState(String itemId, String itemName, boolean enabled, boolean filled) {
        super("DefaultWcpHeartViewController");
        // The factory takes enabled and filled first, then id and name, which is not the
        // constructor's order.
        this.state = (M) this.factory.invoke(enabled, filled, itemId, itemName);
    }

    @Override
    public final String getTAG() {
        return this.logger.tag;
    }

    @Override
    public final void toggleState() {
        // Example: filled=false becomes a new state with filled=true, while enabled, id and name
        // are copied unchanged.
        this.state = (M) this.factory.invoke(Boolean.valueOf(this.state.isEnabled()), Boolean.valueOf(!this.state.isFilled()), this.state.getItemId(), this.state.getItemName());
        render();
    }

    @Override
    public final void render() {
        boolean filled = this.state.isFilled();
        boolean enabled = this.state.isEnabled();
        HeartViewStateData stateData = new HeartViewStateData(this.state.getItemId(), this.state.getItemName(), filled, enabled);
        AbstractWcpHeartView view = viewRef.get();
        if (view != null) {
            view.setViewState(stateData);
        }
    }
}
