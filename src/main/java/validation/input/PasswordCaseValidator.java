/*
 * Pattern rule for the password case requirement, with a shared instance built from
 * ValidationPatterns.PASSWORD_CASE that reports PASSWORD_RULES_NOT_MET.
 */
package validation.input;

import glass.platform.data.validation.InputErrorCode;

import java.util.regex.Pattern;

public final class PasswordCaseValidator extends PatternValidator {
    public static final PasswordCaseValidator instance = new PasswordCaseValidator(ValidationPatterns.PASSWORD_CASE, InputErrorCode.PASSWORD_RULES_NOT_MET);

    public PasswordCaseValidator(Pattern pattern, InputErrorCode errorCode) {
        super(pattern, errorCode);
    }
}
