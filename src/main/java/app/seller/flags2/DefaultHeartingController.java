package app.seller.flags2;

import com.miroro.glass.ui.shared.hearting.AbstractHeartingView;

import logging.LogTagged;
import logging.Logger2;

import controller.BaseController;

/**
 * Holds the current HeartingState and pushes it to the attached view as a HeartingViewState.
 */
public final class DefaultHeartingController<M extends HeartingState> extends BaseController<AbstractHeartingView, HeartingState> implements HeartingViewController, LogTagged {
    public final Logger2 logTag;
    public M state;
    public final BooleanPairMapper stateFactory;

    public DefaultHeartingController(boolean hearted, boolean enabled) {
        super("DefaultHeartingController");
        this.logTag = new Logger2("DefaultHeartingController");
        // The mapper receives this controller before the constructor finishes, so it must not rely
        // on fields assigned after this line.
        BooleanPairMapper booleanPairMapper = new BooleanPairMapper((DefaultHeartingController<HeartingState>) (DefaultHeartingController) this);
        this.stateFactory = booleanPairMapper;
        // The initial state comes from the same factory that toggle uses, so both paths build
        // states the same way.
        this.state = (M) booleanPairMapper.invoke(Boolean.valueOf(hearted), Boolean.valueOf(enabled));
    }

    @Override
    public String getTAG() {
        return this.logTag.tag;
    }

    @Override
    public void render() {
        // Arguments are passed in the order description, isHearted, isEnabled, matching the
        // HeartingViewState parameter order.
        HeartingViewState heartingViewState = new HeartingViewState(this.state.getContentDescription(), this.state.isHearted(), this.state.isEnabled());
        AbstractHeartingView view = viewRef.get();
        // Without an attached view the state is kept, and it is shown on the next render.
        if (view != null) {
            view.setViewState(heartingViewState);
        }
    }

    @Override
    public void toggle() {
        AbstractHeartingView view = viewRef.get();
        // With no view, or no view state, the current flag is treated as false, so a toggle yields
        // true.
        boolean selected = false;
        if (view != null) {
            HeartingViewState viewState = (HeartingViewState) view.getViewState();
            if (viewState != null && viewState.hearted) {
                selected = true;
            }
        }
        // Rebuild the state with the flipped flag taken from the current view state
        boolean toggled = !selected;
        // The factory receives the flipped hearted flag first and the kept enabled flag second.
        this.state = (M) this.stateFactory.invoke(Boolean.valueOf(toggled), Boolean.valueOf(this.state.isEnabled()));
        render();
    }
}
