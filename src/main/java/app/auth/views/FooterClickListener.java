/*
 * One click listener serving three targets, chosen by kind. Kind 0 switches a password component
 * to its existing-password state and reports the option tagged on its footer. Kind 1 runs the
 * paging footer's optional click callback. Any other kind dismisses a stepper popup's window.
 */
package app.auth.views;

import android.view.View;

import com.miroro.glass.auth.R;
import com.miroro.glass.auth.ui.views.component.PasswordViewComponent;
import com.miroro.glass.auth.ui.views.component.models.PasswordOption;

import glass.platform.design.components.WcpPagingFooterView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import stepper.StepperPopup;

public final class FooterClickListener implements View.OnClickListener {
    /**
     * Must be a PasswordViewComponent for kind 0, a WcpPagingFooterView for 1, and a StepperPopup
     * otherwise.
     */
    public final Object target;
    // Selects which kind of object the target is.
    public final int kind;

    public FooterClickListener(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PasswordViewComponent component = (PasswordViewComponent)target;
                // The option comes from the footer container's tag under R.id.footerContainer; no
                // tag gives a null option.
                Object tag = component.getBinding().footerContainer.getTag(R.id.footerContainer);
                PasswordOption option = (PasswordOption)tag;
                // The component's state changes before the change listener runs, so the listener
                // sees the updated view.
                component.showExistingPasswordState(option);
                Function1<? super PasswordOption, Unit> listener = component.getOnChoiceChangeListener();
                // The state change happens even when no change listener is set.
                if (listener != null) {
                    listener.invoke(option);
                    return;
                }
                return;
            }
            case 1: {
                WcpPagingFooterView wcpPagingFooterView = (WcpPagingFooterView)target;
                Function0<Unit> function0 = wcpPagingFooterView.onFooterClick;
                // onFooterClick is read on each click, so it can be set or cleared after the
                // listener is attached.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            }
        }
        ((StepperPopup)target).popupWindow.dismiss();
    }
}
