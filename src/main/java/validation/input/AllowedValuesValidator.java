/*
 * Rule that accepts input only when its trimmed text equals one of a fixed list of values.
 */
package validation.input;

import glass.platform.data.validation.InputErrorCode;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class AllowedValuesValidator extends ValidationRule {
    public final List<String> allowedValues;
    public final boolean ignoreCase;

    @Override
    public final boolean validate(CharSequence value) {
        // A null list rejects every input, and so does an empty one.
        List<String> values = this.allowedValues;
        if (values != null) {
            Iterator<String> iterator = values.iterator();

            while (iterator.hasNext()) {
                String element = iterator.next();
                // Only the input is trimmed, not the list entries, so " Yes " matches "yes", but
                // an entry " yes" can never match.
                if (StringsKt.equals(element, StringsKt.trim(value).toString(), this.ignoreCase)) {
                    return true;
                }
            }
        }

        return false;
    }

    public AllowedValuesValidator(List<String> allowedValues, InputErrorCode errorCode) {
        super(errorCode);
        this.allowedValues = allowedValues;
        // Case is always ignored for instances built here.
        this.ignoreCase = true;
    }

}
