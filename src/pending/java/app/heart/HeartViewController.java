package app.heart;

import controller.ViewController;
import glass.platform.design.components.heartview.AbstractWcpHeartView;

public interface HeartViewController extends ViewController<AbstractWcpHeartView, HeartViewState> {
    /**
     * Flips the filled state and re-renders the view.
     */
    void toggleState();
}
