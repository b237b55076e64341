/*
 * Adds a trimmed, non-empty header parameter name with its value to a lazily created list.
 */
package app.http2;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.text.StringsKt;

public final class HeaderParamAdder {
    public static final void addParam(Lazy<? extends ArrayList<HeaderValueParam>> lazyParams, String header, int start, int end, String value) {
        String name = StringsKt.trim(header.substring(start, end)).toString();

        // A blank name returns before getValue, so the list is created only once a real parameter
        // arrives.
        if (name.length() == 0) {

            return;
        }
        // The value is stored as given, without trimming.
        lazyParams.getValue().add(new HeaderValueParam(name, value));

    }
}
