/*
 * Forwards a tap to the click listener stored on the StateAwareButtonView, passing the button
 * itself as the clicked view rather than the view argument.
 */
package lists.stateawarebutton;

import android.view.View;

import com.miroro.glass.lists.view.stateawarebutton.StateAwareButtonView;

public final class StateAwareButtonClickListener implements View.OnClickListener {
    public final StateAwareButtonView button;

    public StateAwareButtonClickListener(StateAwareButtonView stateAwareButtonView) {
        this.button = stateAwareButtonView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StateAwareButtonView stateAwareButtonView = this.button;
        stateAwareButtonView.getViewController();
        View.OnClickListener onClickListener = stateAwareButtonView.clickListener;
        // When no listener is set, the tap is dropped silently.
        if (onClickListener != null) {
            onClickListener.onClick(stateAwareButtonView);
        }
    }
}
