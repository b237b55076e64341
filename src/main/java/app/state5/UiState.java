/*
 * Two UI states, Dismissed and Idle, each a singleton, so callers compare them with instanceof or
 * by identity.
 */
package app.state5;

public abstract class UiState {
    public static final class Dismissed extends UiState {
        public static final Dismissed INSTANCE = new Dismissed();
    }

    public static final class Idle extends UiState {
        public static final Idle INSTANCE = new Idle();
    }
}
