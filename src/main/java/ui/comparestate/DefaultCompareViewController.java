/*
 * Keeps a compare state built by its factory, starting as neither comparable nor checked, and
 * renders it into the view as a CompareState. A click reads the selection the view currently
 * shows, inverts it and schedules a StateUpdateAction with the current comparability through
 * runOnView.
 */
package ui.comparestate;

import controller.BaseController;
import logging.LogTagged;
import logging.Logger2;
import com.miroro.glass.ui.shared.compare.AbstractCompareView;

public final class DefaultCompareViewController<C extends CompareState2>
        extends BaseController<AbstractCompareView, CompareState2>
        implements CompareViewController, LogTagged {
    public final Logger2 logger = new Logger2("DefaultCompareViewController");
    /**
     * Field order matters: viewState below is built through this factory, so the factory must be
     * initialized first.
     */
    public final CompareStateFactory stateFactory = new CompareStateFactory((DefaultCompareViewController<CompareState2>) (DefaultCompareViewController) this);

    public C viewState = (C) stateFactory.invoke(false, false);

    public DefaultCompareViewController() {
        super("DefaultCompareViewController");
    }

    /** A new state: whether the item can be compared and whether it is checked for comparison. */
    public CompareState2 createState(boolean comparable, boolean checked) {
        return new CompareStateImpl(comparable, checked);
    }

    @Override
    public void onCompareClick() {
        // A cleared view reference or a missing view state counts as unselected, so the click
        // selects.
        final AbstractCompareView view = viewRef.get();
        boolean oldSelected = false;
        if (view != null) {
            final CompareState viewState2 = view.getViewState();
            if (viewState2 != null && viewState2.isSelected()) {
                oldSelected = true;
            }
        }
        final boolean newSelected = !oldSelected;
        runOnView(new StateUpdateAction((DefaultCompareViewController<CompareState2>) (DefaultCompareViewController) this, viewState.isComparable(), newSelected));
    }

    @Override
    public void render() {
        // Arguments are passed as description, checked, comparable, in that order.
        CompareState newViewState = new CompareState(viewState.getContentDescription(), viewState.isChecked(), viewState.isComparable());
        AbstractCompareView view = viewRef.get();
        if (view != null) {
            view.setViewState(newViewState);
        }
    }

    @Override
    public String getTAG() {
        return logger.tag;
    }
}
