/*
 * Shared rule whose pattern requires at least one character other than a letter, digit or
 * underscore.
 */
package password.validation;

import java.util.regex.Pattern;

public final class SymbolRule extends PatternRule {
    public static final SymbolRule INSTANCE = new SymbolRule(PasswordPatterns.symbolPattern);

    public SymbolRule(Pattern pattern) {
        super(pattern);
    }
}
