/*
 * Controller that, on render, puts the referenced progress button into the shared IDLE state if
 * that view is still available; the constructor passes its tag string to BaseController.
 */
package app.progressbutton;

import com.miroro.glass.ui.shared.progresscompositebutton.AbstractProgressCompositeButton;

import controller.BaseController;

public final class ProgressButtonStateUpdater extends BaseController<AbstractProgressCompositeButton, Object> implements ProgressButtonCallback<ButtonStateBase> {
    @Override
    public final void render() {
        AbstractProgressCompositeButton button = viewRef.get();
        if (button != null) {
            button.setViewState(ViewStateDefault.IDLE);
        }
    }

    public ProgressButtonStateUpdater(String str) {
        super(str);
    }
}
