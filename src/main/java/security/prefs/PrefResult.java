package security.prefs;

import android.content.SharedPreferences;

/**
 * Outcome of a preferences operation, carrying the preferences used.
 *
 * [PrefFailure] also carries the cause of the failure.
 */
public abstract class PrefResult
{
    /**
     * Both outcomes carry this, so a failure still exposes the preferences that were used.
     */
    public final SharedPreferences preferences;
    public PrefResult(SharedPreferences preferences)
    {
        this.preferences = preferences;
    }

    public static final class PrefSuccess extends PrefResult
    {
        public PrefSuccess(SharedPreferences preferences)
        {
            super(preferences);
        }
    }

    public static final class PrefFailure extends PrefResult
    {
        /**
         * Declared as Throwable, but the constructor only accepts an Exception.
         */
        public final Throwable cause;
        public PrefFailure(final SharedPreferences preferences, final Exception cause)
        {
            super(preferences);
            this.cause = cause;
        }
    }
}
