/*
 * Click listener that runs the host activity's back handling for a link-out fragment; when the
 * fragment returns no activity, the click does nothing.
 */
package app.linkout;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.miroro.glass.auth.ui.linkout.LinkOutFragment;

public final class BackButtonClickListener implements View.OnClickListener {

    public final LinkOutFragment fragment;

    public BackButtonClickListener(LinkOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
