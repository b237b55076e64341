/*
 * Double-ended queue of click handlers that ToolbarClickListener walks from tail to head.
 */
package app.ui.view;

import java.util.ArrayDeque;

public final class CallbackQueue {
    public final ArrayDeque<ClickHandler> entries = new ArrayDeque<>();
}
