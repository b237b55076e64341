/*
 * Two-case result: the shared Empty singleton for no result, or Value wrapping one String.
 */
package app.state2;

public abstract class Outcome {
    public static final class Empty extends Outcome {
        public static final Outcome.Empty instance = new Outcome.Empty();
    }

    public static final class Value extends Outcome {
        public final String value;

        public Value(String value) {
            this.value = value;
        }
    }
}
