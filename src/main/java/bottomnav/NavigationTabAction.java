/*
 * Wraps one HomeTab as a navigation action, with equality, hashing and a text form based on that
 * tab.
 */
package bottomnav;

import app.navigation6.HomeTab;

public final class NavigationTabAction implements NavigationAction {

    public final HomeTab tab;

    public NavigationTabAction(HomeTab tab) {
        this.tab = tab;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality uses the reference identity of tab. hashCode stays consistent with it, because
        // the same object always gives the same hash.
        return (obj instanceof NavigationTabAction) && tab == ((NavigationTabAction) obj).tab;
    }

    @Override
    public final int hashCode() {
        return this.tab.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigationTabAction(tab=" + this.tab + ')';
    }
}
