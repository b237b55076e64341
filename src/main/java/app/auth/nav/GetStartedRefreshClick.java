/*
 * Passes each click to the get-started fragment's onContinueClicked, ignoring the clicked view and
 * keeping no state of its own.
 */
package app.auth.nav;

import android.view.View;

import com.miroro.glass.auth.ui.phonecollector.GetStartedFragment;

public final class GetStartedRefreshClick implements View.OnClickListener {
    public final GetStartedFragment fragment;

    public GetStartedRefreshClick(GetStartedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.onContinueClicked();
    }
}
