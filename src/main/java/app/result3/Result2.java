/*
 * Result type with three nested variants: Error with a message string, Idle with no data, and
 * Success with a NavigationEntry payload.
 */
package app.result3;

import app.startup4.NavigationEntry;

public abstract class Result2 {

    public static final class Error extends Result2 {
        public final String message;

        public Error(String str) {
            this.message = str;
        }
    }

    public static final class Idle extends Result2 {
    }

    public static final class Success extends Result2 {
        public final NavigationEntry payload;

        public Success(NavigationEntry navigationEntry) {
            this.payload = navigationEntry;
        }
    }
}
