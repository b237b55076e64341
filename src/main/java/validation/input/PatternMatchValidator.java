/*
 * Pattern rule that takes both its pattern and its error code from the caller.
 */
package validation.input;

import glass.platform.data.validation.InputErrorCode;

import java.util.regex.Pattern;

public final class PatternMatchValidator extends PatternValidator {
    public PatternMatchValidator(Pattern pattern, InputErrorCode errorCode) {
        super(pattern, errorCode);
    }
}
