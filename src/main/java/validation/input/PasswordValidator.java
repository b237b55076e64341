/*
 * Pattern rule for the whole password, with a shared instance built from
 * ValidationPatterns.PASSWORD that reports PASSWORD_RULES_NOT_MET.
 */
package validation.input;

import glass.platform.data.validation.InputErrorCode;

import java.util.regex.Pattern;

public final class PasswordValidator extends PatternValidator {
    public static final PasswordValidator instance = new PasswordValidator(ValidationPatterns.PASSWORD, InputErrorCode.PASSWORD_RULES_NOT_MET);

    public PasswordValidator(Pattern pattern, InputErrorCode errorCode) {
        super(pattern, errorCode);
    }
}
