/*
 * Packs a type, a value and span parts into a StyledString.
 */
package app.styledtext;

import java.util.Arrays;

import kotlin.collections.CollectionsKt;

public final class SpanTextFactory {
    public static final StyledString create(String type, Object value, SpannableText... parts) {
        // The parts are copied into a Kotlin list and keep their order.
        return new StyledString(type, value, CollectionsKt.listOf(Arrays.copyOf(parts, parts.length)));
    }
}
