package stepper;

import android.view.View;

/**
 * Invokes the popup's onDismiss callback when the view is detached, if dismissOnDetach is set.
 *
 * @see StepperPopup
 */
public final class PopupDetachListener implements View.OnAttachStateChangeListener {

    public final StepperPopup popup;

    public PopupDetachListener(StepperPopup popup) {
        super();
        this.popup = popup;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // When dismissOnDetach is false, detaching does not run onDismiss.
        if (this.popup.dismissOnDetach) {
            this.popup.onDismiss.invoke();
        }
    }
}
