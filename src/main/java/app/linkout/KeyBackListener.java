package app.linkout;

import android.view.KeyEvent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.miroro.glass.auth.ui.linkout.LinkOutFragment;

/**
 * Key listener on the web view that turns Back into web history navigation.
 */
public final class KeyBackListener implements View.OnKeyListener {

    public final LinkOutFragment fragment;

    public KeyBackListener(LinkOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Back key released: navigate back in the web view, else leave the screen.
        if (keyEvent.getAction() == 1 && keyCode == 4) {
            if (this.fragment.binding.webView.canGoBack()) {
                this.fragment.binding.webView.goBack();
            } else {
                ComponentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
            // The released Back key is consumed; every other key is passed on to the page.
            return true;
        }
        return false;
    }
}
