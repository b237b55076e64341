/*
 * Rule that accepts input whose trimmed length falls within an inclusive range.
 */
package validation.input;

import glass.platform.data.validation.InputErrorCode;

import kotlin.text.StringsKt;

public final class LengthRangeValidator extends ValidationRule {
    public final int minLength;
    public final int maxLength;

    @Override
    public final boolean validate(CharSequence value) {
        int length = StringsKt.trim(value).length();
        // Both bounds are inclusive. With 2..5, "  ab " trims to length 2 and passes, while
        // "abcdef" at 6 fails.
        return this.minLength <= length ? length <= this.maxLength : false;
    }

    public LengthRangeValidator(int minLength, int maxLength, InputErrorCode errorCode) {
        super(errorCode);
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

}
