/*
 * Shared rule whose pattern matches 8 to 16 characters, with no whitespace after the first.
 */
package password.validation;

import java.util.regex.Pattern;

public final class LengthRule extends PatternRule {
    public static final LengthRule INSTANCE = new LengthRule(PasswordPatterns.lengthPattern);

    public LengthRule(Pattern pattern) {
        super(pattern);
    }
}
