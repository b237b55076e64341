package password.validation;

import java.util.regex.Pattern;

/** Requires at least one numeric digit (0-9). */
public final class DigitRule extends PatternRule {
    /**
     * Shared instance built from the digit pattern; the pattern is unanchored.
     */
    public static final DigitRule INSTANCE = new DigitRule(PasswordPatterns.digitPattern);

    public DigitRule(Pattern pattern) {
        super(pattern);
    }
}
