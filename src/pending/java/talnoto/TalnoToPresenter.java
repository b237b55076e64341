package talnoto;

import com.miroro.glass.ui.shared.talnoto.AbstractTalnoToView;

import viewcomponent.ViewController;

/**
 * Presenter contract for the swipeable image view; it adds only position control.
 */
public interface TalnoToPresenter extends ViewController<AbstractTalnoToView, TalnoToModel> {
    void setPosition(int position);
}
