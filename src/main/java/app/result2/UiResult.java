/*
 * Result type for UI loading, whose only case here, Loaded, carries a NavigationEntry.
 */
package app.result2;

import app.startup4.NavigationEntry;

public abstract class UiResult {
    public static final class Loaded extends UiResult {
        public final NavigationEntry value;

        public Loaded(NavigationEntry entry) {
            this.value = entry;
        }
    }
}
