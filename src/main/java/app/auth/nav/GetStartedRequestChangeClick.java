/*
 * On click, runs the fragment's change-number handling and then records requestChange as the
 * action on its view model.
 */
package app.auth.nav;

import android.view.View;

import com.miroro.glass.auth.ui.phonecollector.GetStartedFragment;

public final class GetStartedRequestChangeClick implements View.OnClickListener {
    public final GetStartedFragment fragment;

    public GetStartedRequestChangeClick(GetStartedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.onChangeNumberClicked();
        // Set after onChangeNumberClicked returns, so that call still sees the earlier action
        // value.
        fragment.getStartedViewModel().action = "requestChange";
    }
}
