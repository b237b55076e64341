/*
 * Shared rule whose pattern requires at least one lowercase and one uppercase letter.
 */
package password.validation;

import java.util.regex.Pattern;

public final class MixedCaseRule extends PatternRule {
    public static final MixedCaseRule INSTANCE = new MixedCaseRule(PasswordPatterns.mixedCasePattern);

    public MixedCaseRule(Pattern pattern) {
        super(pattern);
    }
}
