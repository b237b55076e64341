/*
 * Every rule reports the same error code, PASSWORD_RULES_NOT_MET, which is fixed when the rule is
 * created.
 */
package password.validation;

import glass.platform.data.validation.InputErrorCode;

public abstract class ValidationRule {
    public final InputErrorCode errorCode = InputErrorCode.PASSWORD_RULES_NOT_MET;
}
