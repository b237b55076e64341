/*
 * Editor action listener that runs its callback only for the IME next action; it returns false for
 * every action, so the editor's default handling still runs.
 */
package app.ui2;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DoneActionListener implements TextView.OnEditorActionListener {
    public final Function0<Unit> listener;

    public DoneActionListener(Function0<Unit> listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 5 is EditorInfo.IME_ACTION_NEXT
        if (actionId == 5) {
            this.listener.invoke();
            return false;
        }
        return false;
    }
}
