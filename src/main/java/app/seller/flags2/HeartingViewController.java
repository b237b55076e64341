/*
 * Controller for an AbstractHeartingView driven by HeartingState, adding toggle, which
 * HeartingClickListener calls on click.
 */
package app.seller.flags2;

import com.miroro.glass.ui.shared.hearting.AbstractHeartingView;

import viewcomponent.ViewController;

public interface HeartingViewController extends ViewController<AbstractHeartingView, HeartingState> {
    void toggle();
}
