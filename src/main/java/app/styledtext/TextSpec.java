/*
 * Describes a text argument of type "text", with a value and span providers that turn into a
 * StyledString.
 */
package app.styledtext;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TextSpec implements TextProvider {

    public final String type = "text";
    public final Object value;
    public final List<SpanProvider> parts;


    public TextSpec(String value, List<SpanProvider> parts) {
        this.value = value;
        this.parts = parts;
    }

    @Override
    public StyledString build(Context context) {
        // Since parts is a List, the capacity is its size; the 10 applies only to non-collection
        // iterables.
        ArrayList<SpannableText> builtParts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.parts, 10));
        for (SpanProvider part : this.parts) {
            // Spans are created in list order against the Context given, so the StyledString parts
            // keep the provider order.
            builtParts.add(part.createSpan(context));
        }
        return new StyledString(this.type, this.value, builtParts);
    }
}
