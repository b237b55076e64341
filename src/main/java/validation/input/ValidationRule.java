/*
 * Base for text rules: each one holds the error code used for its message when it fails, and
 * subclasses implement validate.
 */
package validation.input;

import glass.platform.data.validation.InputErrorCode;

import rules.PasswordRequirement;

public abstract class ValidationRule implements PasswordRequirement<CharSequence> {
    public final InputErrorCode errorCode;

    public ValidationRule(InputErrorCode errorCode) {
        this.errorCode = errorCode;
    }
}
