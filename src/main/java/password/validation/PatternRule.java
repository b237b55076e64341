/*
 * ValidationRule holding one Pattern; each shared rule subclass supplies its own.
 */
package password.validation;

import java.util.regex.Pattern;

public class PatternRule extends ValidationRule {
    public final Pattern pattern;

    public PatternRule(Pattern pattern) {
        this.pattern = pattern;
    }
}
