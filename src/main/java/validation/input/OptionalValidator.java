/*
 * Rule that hands its input to a delegate rule and passes when there is none. The delegate field
 * is fixed to null here, so validate always returns true.
 */
package validation.input;

import glass.platform.data.validation.InputErrorCode;

public final class OptionalValidator extends ValidationRule {
    public final ValidationRule delegate = null;

    @Override
    public final boolean validate(CharSequence value) {
        ValidationRule rule = this.delegate;
        Boolean result;
        if (rule != null) {
            result = rule.validate(value);
        } else {
            result = null;
        }

        return result != null ? result : true;
    }

    public OptionalValidator() {
        super(InputErrorCode.INVALID);
    }
}
