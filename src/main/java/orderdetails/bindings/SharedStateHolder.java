/*
 * Holds one process-wide mutable ConcatenatedList, created when the class first loads and shared
 * by every caller.
 */
package orderdetails.bindings;

import app.ui.lists.ConcatenatedList;

public final class SharedStateHolder {
    public static ConcatenatedList instance = new ConcatenatedList();
}
