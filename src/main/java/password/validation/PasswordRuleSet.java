/*
 * Pairs a list of validation rules with an InputErrorMessages instance; the cast stores the
 * caller's list itself, not a copy.
 */
package password.validation;

import java.util.List;

public final class PasswordRuleSet {
    public final List<ValidationRule> rules;
    public final InputErrorMessages messages;

    public PasswordRuleSet(List<? extends ValidationRule> rules, InputErrorMessages messages) {
        this.rules    = (List<ValidationRule>) rules;
        this.messages = messages;
    }
}
