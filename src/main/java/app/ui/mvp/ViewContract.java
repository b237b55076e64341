package app.ui.mvp;

import app.api3.ExtendedItem;

/**
 * View contract exposing a typed view state and a message manager.
 */
public interface ViewContract<VS extends ExtendedItem, MM extends MessageManager> extends ExtendedItem {
    MM getMessageManager();

    VS getViewState();

    /**
     * A view contract carries no module data or key of its own: asking for them always throws.
     */
    default void unsupported() {
        throw new UnsupportedOperationException("A view contract has no module data");
    }
}
