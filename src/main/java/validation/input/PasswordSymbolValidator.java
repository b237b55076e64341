/*
 * Pattern rule for the password symbol requirement, with a shared instance built from
 * ValidationPatterns.PASSWORD_SYMBOL that reports PASSWORD_RULES_NOT_MET.
 */
package validation.input;

import glass.platform.data.validation.InputErrorCode;

import java.util.regex.Pattern;

public final class PasswordSymbolValidator extends PatternValidator {
    public static final PasswordSymbolValidator instance = new PasswordSymbolValidator(ValidationPatterns.PASSWORD_SYMBOL, InputErrorCode.PASSWORD_RULES_NOT_MET);

    public PasswordSymbolValidator(Pattern pattern, InputErrorCode errorCode) {
        super(pattern, errorCode);
    }
}
