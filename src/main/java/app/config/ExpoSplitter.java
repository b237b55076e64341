/*
 * Turns an ExpoData's varSpecs string into the list of its pipe-separated parts, or an empty list
 * when varSpecs is null.
 */
package app.config;

import glass.platform.config.api.data.ExpoData;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ExpoSplitter {
    public static final List<String> splitPipes(ExpoData expoData) {
        List<String> list;
        String varSpecs = expoData.varSpecs;
        // The "|" is matched literally, not as a regex, and limit 0 keeps every part, so "a|b|c"
        // gives three entries and "a||b" keeps an empty middle one.
        if (varSpecs != null && (list = StringsKt.split(varSpecs, new String[]{"|"}, false, 0)) != null) {
            return list;
        }
        return CollectionsKt.emptyList();
    }
}
