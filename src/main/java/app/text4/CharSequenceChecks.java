package app.text4;

import kotlin.text.StringsKt;

public final class CharSequenceChecks {
    /**
     * Returns false for null, empty or whitespace-only input.
     */
    public static final boolean isNotBlank(CharSequence charSequence) {
        return !(charSequence == null || StringsKt.isBlank(charSequence));
    }

    /**
     * Returns false for null or empty input; whitespace counts as content.
     */
    public static final boolean isNotEmpty(CharSequence charSequence) {
        return charSequence != null && charSequence.length() > 0;
    }
}
