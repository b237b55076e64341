/*
 * The lists read from a matcher's matches, startsWith and contains arrays.
 */
package app.quavitia;

import java.util.ArrayList;

public final class ModelMatchRules {
    public ArrayList matches;
    public ArrayList startsWith;
    public ArrayList contains;

    public ModelMatchRules() {
    }
}
