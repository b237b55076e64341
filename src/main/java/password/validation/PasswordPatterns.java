package password.validation;

import java.util.regex.Pattern;

/** Regexes used by the password validation rules. */
public final class PasswordPatterns {
    /**
     * Matches 8 to 16 characters with no whitespace after the first character, which the lookahead
     * does not constrain.
     */
    public static final Pattern lengthPattern      = Pattern.compile("^(?=.{8,16}$).\\S*$");
    /**
     * Requires at least one lowercase and one uppercase ASCII letter.
     */
    public static final Pattern mixedCasePattern   = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z]).\\S*$");
    public static final Pattern digitPattern;
    public static final Pattern symbolPattern;

    static {
        // Compiled, but the result is not kept.
        Pattern.compile("^(?=.*[0-9\\W]).\\S*$");
        // Matches if any digit appears anywhere; the group wraps the whole input.
        digitPattern  = Pattern.compile("(.*\\d.*)");
        // \W also counts underscore as not a symbol and counts spaces as symbols.
        symbolPattern = Pattern.compile("(.*\\W.*)");
    }
}
