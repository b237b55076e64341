/*
 * Pattern rule for the password digit requirement, with a shared instance built from
 * ValidationPatterns.PASSWORD_DIGIT that reports PASSWORD_RULES_NOT_MET.
 */
package validation.input;

import glass.platform.data.validation.InputErrorCode;

import java.util.regex.Pattern;

public final class PasswordDigitValidator extends PatternValidator {
    public static final PasswordDigitValidator instance = new PasswordDigitValidator(ValidationPatterns.PASSWORD_DIGIT, InputErrorCode.PASSWORD_RULES_NOT_MET);

    public PasswordDigitValidator(Pattern pattern, InputErrorCode errorCode) {
        super(pattern, errorCode);
    }
}
