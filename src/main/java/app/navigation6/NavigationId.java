/*
 * Immutable holder for a single int id, set once at construction.
 */
package app.navigation6;

public final class NavigationId {
    public final int id;
    public NavigationId(int id) {
        this.id = id;
    }
}
