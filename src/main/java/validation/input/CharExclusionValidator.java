/*
 * Rule that rejects input containing any character from a given set.
 */
package validation.input;

import glass.platform.data.validation.InputErrorCode;

import kotlin.collections.ArraysKt;

public final class CharExclusionValidator extends ValidationRule {
    public final char[] excludedChars;

    @Override
    public final boolean validate(CharSequence value) {
        int index = 0;

        // Checks each char without trimming; the first excluded one fails the check, and empty
        // input passes. Example: excluded {'<','>'} rejects "a<b" at index 1.
        for (int length = value.length(); index < length; ++index) {
            char ch = value.charAt(index);
            if (ArraysKt.contains(this.excludedChars, ch)) {
                return false;
            }
        }

        return true;
    }

    public CharExclusionValidator(char[] excludedChars, InputErrorCode errorCode) {
        super(errorCode);
        this.excludedChars = excludedChars;
    }
}
