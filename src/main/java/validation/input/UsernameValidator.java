/*
 * Pattern rule fixed to ValidationPatterns.USERNAME, with the error code chosen by the caller.
 */
package validation.input;

import glass.platform.data.validation.InputErrorCode;

public final class UsernameValidator extends PatternValidator {
    public UsernameValidator(InputErrorCode errorCode) {
        super(ValidationPatterns.USERNAME, errorCode);
    }
}
