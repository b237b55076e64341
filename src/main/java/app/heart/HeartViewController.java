/*
 * Contract for a controller that renders HeartViewState into an AbstractWcpHeartView and can flip
 * that state.
 */
package app.heart;

import viewcomponent.ViewController;
import glass.platform.design.components.heartview.AbstractWcpHeartView;

public interface HeartViewController extends ViewController<AbstractWcpHeartView, HeartViewState> {
    void toggleState();
}
