/*
 * Drives a StateAwareButtonView from a menu-item model. On render it copies the model's
 * visibility, enabled state, text and content description into a MenuItemState on the view. The
 * model is built once in the constructor by ComposedFilterFactory, which is given this controller.
 */
package lists.stateawarebutton;

import com.miroro.glass.lists.view.stateawarebutton.StateAwareButtonView;

import logging.LogTagged;
import logging.Logger2;

import controller.BaseController;

import ui.menu.MenuItem2;
import ui.menu.MenuItemState;

public final class DefaultStateAwareButtonController<M extends MenuItem2> extends BaseController<StateAwareButtonView, MenuItem2> implements StateAwareButtonViewControllerContract, LogTagged {
    public final Logger2 logger;
    public final M model;

    public DefaultStateAwareButtonController() {
        super("DefaultStateAwareButtonViewController");
        this.logger = new Logger2("DefaultStateAwareButtonViewController");
        // The factory result is cast unchecked to M, so a type mismatch surfaces only where the
        // model is later used as M.
        this.model = (M) new ComposedFilterFactory((DefaultStateAwareButtonController<MenuItem2>) (DefaultStateAwareButtonController) this).invoke(false, false, null, null);
    }

    @Override // viewcontrol.BaseController
    public final void render() {
        StateAwareButtonView stateAwareButtonView = viewRef.get();
        // Render is skipped while no view is attached or the weak reference has been cleared.
        if (stateAwareButtonView != null) {
            M m = this.model;
            boolean isVisible = m.isVisible();
            boolean isEnabled = m.isEnabled();
            CharSequence text = m.getText();
            CharSequence contentDescription = m.getContentDescription();
            // MenuItemState takes the enabled flag before the visible flag, the reverse of the
            // reads above. Keep that order when editing.
            stateAwareButtonView.setViewState(new MenuItemState(isEnabled, isVisible, text, contentDescription));
        }
    }

    @Override // logging.LogTagged
    public final String getTAG() {
        return this.logger.tag;
    }
}
