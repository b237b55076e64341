/*
 * Validates a text input widget by running a list of rules against its text in order. The first
 * failing rule's message is shown as the widget's error. Text is read differently for Select,
 * TextArea and TextField, and a null widget fails. When every rule passes, the error is cleared
 * and disabled.
 */
package validation.input;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ReplaceWith;

import input.validation.InputErrorMessages;
import living.design.widget.textfield.Select;
import living.design.widget.textfield.TextArea;
import living.design.widget.textfield.TextField;
import living.design.widget.textfield.TextInputLayout;

import rules.PasswordRequirement;

@kotlin.Deprecated(message = "Use WcpTextValidator from design-components instead", replaceWith = @ReplaceWith(expression = "WcpTextValidator(conditions, errorMessageFactory)", imports = {}))
public final class TextInputLayoutValidator implements PasswordRequirement<TextInputLayout> {
    public final List<ValidationRule> rules;
    public final InputErrorMessages messageFactory;

    @Override
    public final boolean validate(TextInputLayout value) {
        CharSequence text;
        // Any other non-null TextInputLayout subtype throws NoWhenBranchMatchedException.
        if (value instanceof Select) {
            text = ((Select) value).getText();
        } else if (value instanceof TextArea) {
            text = ((TextArea) value).getEditText().getText();
        } else if (value instanceof TextField) {
            text = ((TextField) value).getEditText().getText();
        } else {
            if (value != null) {
                throw new NoWhenBranchMatchedException();
            }

            text = "";
        }

        // Null text becomes empty, so the rules never receive null.
        if (text == null) {
            text = "";
        }

        // A null widget has nothing to show an error on, so it fails without running any rule.
        if (value != null) {
            Iterator<ValidationRule> iterator = this.rules.iterator();
            while (iterator.hasNext()) {
                ValidationRule rule = iterator.next();
                // Rules run in list order and stop at the first failure, so the order decides
                // which message appears.
                if (!rule.validate(text)) {
                    String message = null;
                    InputErrorMessages factory = this.messageFactory;
                    // Without a message factory, the error is set to null, so validation still
                    // fails but no message text is given.
                    if (factory != null) {
                        value.getContext();
                        message = factory.messageFor(rule.errorCode);
                    }

                    value.setError(message);
                    return false;
                }
            }

            // On success both the enabled flag and the error text are reset.
            value.setErrorEnabled(false);
            value.setError(null);
            return true;
        }

        return false;
    }

    public TextInputLayoutValidator(List<? extends ValidationRule> rules, InputErrorMessages messageFactory) {
        this.rules = (List<ValidationRule>) rules;
        this.messageFactory = messageFactory;
    }

}
