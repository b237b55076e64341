/*
 * A named startup phase and the ordered initializers to run within it.
 */
package app.startup2;

import java.util.List;

import app.startup7.AppInitializer;

public final class StartupPhase {
    public final String name;
    public final List<AppInitializer> subphases;

    public StartupPhase(String name2, List<? extends AppInitializer> subphases2) {
        this.name = name2;
        // The cast only widens the generic type; the list is stored as given, not copied.
        this.subphases = (List<AppInitializer>) subphases2;
    }
}
