/*
 * Ends the get-started flow by calling closeFlow on its fragment for every click, whatever view
 * was clicked.
 */
package app.auth.nav;

import android.view.View;

import com.miroro.glass.auth.ui.phonecollector.GetStartedFragment;

public final class GetStartedNavClick implements View.OnClickListener {
    public final GetStartedFragment fragment;

    public GetStartedNavClick(GetStartedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.closeFlow();
    }
}
