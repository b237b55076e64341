package password.validation;

import com.miroro.glass.seller.account.ui.editpassword.Utility.validation.InputErrorCode;

/**
 * Base for all password rules; every rule reports the same error code.
 */
public abstract class ValidationRule {
    /**
     * Fixed per rule; subclasses cannot supply a different code.
     */
    public final InputErrorCode errorCode = InputErrorCode.PASSWORD_RULES_NOT_MET;
}
