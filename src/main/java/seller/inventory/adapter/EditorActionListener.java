/*
 * Handles the keyboard action on a node's quantity field by hiding the keyboard and moving focus
 * to the holder's next-focus view.
 */
package seller.inventory.adapter;

import android.view.KeyEvent;
import android.widget.TextView;

import viewutil.KeyboardHelper;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final NodeViewHolder holder;

    public EditorActionListener(NodeViewHolder nodeViewHolder) {
        this.holder = nodeViewHolder;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 6 and 5 are Android's IME_ACTION_DONE and IME_ACTION_NEXT, and 66 is KEYCODE_ENTER. Next
        // only counts when the holder has imeNextOnEnter; otherwise the method returns false.
        boolean isDoneAction = (actionId == 6);
        boolean isNextAction = holder.imeNextOnEnter && (actionId == 5);
        boolean isEnterKey = (event != null && event.getKeyCode() == 66);
        boolean handled = false;
        if (isDoneAction || isNextAction || isEnterKey) {
            KeyboardHelper.hideKeyboard(v);
            holder.nextFocusView.requestFocus();
            handled = true;
        }
        return handled;
    }
}
