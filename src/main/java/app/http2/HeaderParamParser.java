package app.http2;

import io.ktor.http.CodecsKt;

import java.nio.charset.StandardCharsets;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;

public final class HeaderParamParser {
    /**
     * Parses str[start, end). equalsIndex -1 means no '=': the trimmed text becomes a name with no
     * values. A name that trims to empty is dropped. z4 selects HexEncoder decoding over a plain
     * substring.
     */
    public static final void parseParam(ParametersBuilder parametersBuilder, String str, int start, int equalsIndex, int end, boolean z4) {
        if (equalsIndex == -1) {
            int start2 = trimStart(start, end, str);
            int end2 = trimEnd(start2, end, str);

            if (end2 > start2) {
                parametersBuilder.appendAll(z4 ? CodecsKt.decodeURLQueryComponent(str, start2, end2, false, StandardCharsets.UTF_8) : str.substring(start2, end2), CollectionsKt.emptyList());
            }

        } else {

            int start3 = trimStart(start, equalsIndex, str);
            int end3 = trimEnd(start3, equalsIndex, str);

            if (end3 > start3) {
                String obj = z4 ? CodecsKt.decodeURLQueryComponent(str, start3, end3, false, StandardCharsets.UTF_8) : str.substring(start3, end3);
                // The value is trimmed on its own and appended even when empty; only an empty name
                // causes a skip.
                int start4 = trimStart(equalsIndex + 1, end, str);
                int end4 = trimEnd(start4, end, str);
                parametersBuilder.append(obj, z4 ? CodecsKt.decodeURLQueryComponent(str, start4, end4, true, StandardCharsets.UTF_8) : str.substring(start4, end4));
            }


        }
    }

    /**
     * Returns an exclusive end that never goes below i. Example: "  a b  " with start 0 and end 7
     * trims to [2, 5), which is "a b".
     */
    public static final int trimEnd(int i, int end, CharSequence charSequence) {
        while (end > i && CharsKt.isWhitespace(charSequence.charAt(end - 1))) {
            end--;
        }
        return end;
    }

    public static final int trimStart(int start, int end, CharSequence charSequence) {
        while (start < end && CharsKt.isWhitespace(charSequence.charAt(start))) {
            start++;
        }
        return start;
    }
}
