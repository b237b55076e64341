/*
 * Base rule that checks input against a regular expression; subclasses supply the pattern and
 * error code.
 */
package validation.input;

import glass.platform.data.validation.InputErrorCode;

import java.util.regex.Pattern;

public class PatternValidator extends ValidationRule {
    public final Pattern pattern;

    @Override
    public final boolean validate(CharSequence value) {
        // matches() needs the whole text to match, not a part of it, and nothing is trimmed first.
        return this.pattern.matcher(value).matches();
    }

    public PatternValidator(Pattern pattern, InputErrorCode errorCode) {
        super(errorCode);
        this.pattern = pattern;
    }

}
