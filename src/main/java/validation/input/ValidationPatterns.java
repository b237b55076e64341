package validation.input;

import java.util.regex.Pattern;

/**
 * The patterns behind the shared password and username validators. PatternValidator uses
 * matches(), so each pattern must cover the whole input: the password rules each look for one
 * kind of character anywhere in it, and the length rule bounds the whole.
 */
public final class ValidationPatterns {
    /** At least 8 characters of any kind. */
    public static final Pattern PASSWORD = Pattern.compile("[\\s\\S]{8,}");

    /** At least one uppercase letter. */
    public static final Pattern PASSWORD_CASE = Pattern.compile("[\\s\\S]*\\p{Lu}[\\s\\S]*");

    /** At least one digit. */
    public static final Pattern PASSWORD_DIGIT = Pattern.compile("[\\s\\S]*\\d[\\s\\S]*");

    /** At least one symbol: a character that is neither a letter, a digit nor whitespace. */
    public static final Pattern PASSWORD_SYMBOL = Pattern.compile("[\\s\\S]*[^\\p{L}\\d\\s][\\s\\S]*");

    /** A user name is an e-mail address or a phone number, as the login id field takes them. */
    public static final Pattern USERNAME = Pattern.compile(
            "^[A-Za-z0-9._%+'-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$|^\\+?[\\d\\s().-]{7,20}$");

    private ValidationPatterns() {
    }
}
