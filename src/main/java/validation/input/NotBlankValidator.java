/*
 * Rule that fails input that is empty or only whitespace, checking the length after trimming.
 */
package validation.input;

import glass.platform.data.validation.InputErrorCode;

import kotlin.text.StringsKt;

public final class NotBlankValidator extends ValidationRule {
    @Override
    public final boolean validate(CharSequence value) {
        return StringsKt.trim(value).length() > 0;
    }

    public NotBlankValidator(InputErrorCode errorCode) {
        super(errorCode);
    }
}
