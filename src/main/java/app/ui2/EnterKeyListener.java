package app.ui2;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class EnterKeyListener implements View.OnKeyListener {
    public final Function0 listener;

    public EnterKeyListener(Function0 listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // 66 is KeyEvent.KEYCODE_ENTER
        if (keyCode == 66 && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            // Fires only on the up event for Enter, and the event is never consumed.
            this.listener.invoke();
            return false;
        }
        return false;
    }
}
