/*
 * Abstract result type; its nested Value subclass wraps one NavigationEntry without any check.
 */
package common.wrapper;

import app.startup4.NavigationEntry;

public abstract class Outcome {

    public static final class Value extends Outcome {
        public final NavigationEntry value;

        public Value(NavigationEntry value) {
            this.value = value;
        }
    }
}
