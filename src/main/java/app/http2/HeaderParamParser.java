/*
 * Splits one query parameter out of a range of a string, trims whitespace around its name and
 * value, and optionally URL-decodes them into a ParametersBuilder.
 */
package app.http2;

import io.ktor.http.CodecsKt;

import java.nio.charset.StandardCharsets;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;

public final class HeaderParamParser {
    /**
     * Parses query[start, end). equalsIndex -1 means no '=': the trimmed text becomes a name with no
     * values. A name that trims to empty is dropped. decode selects HexEncoder decoding over a plain
     * substring.
     */
    public static final void parseParam(ParametersBuilder parametersBuilder, String query, int start, int equalsIndex, int end, boolean decode) {
        if (equalsIndex == -1) {
            int start2 = trimStart(start, end, query);
            int end2 = trimEnd(start2, end, query);

            if (end2 > start2) {
                parametersBuilder.appendAll(decode ? CodecsKt.decodeURLQueryComponent(query, start2, end2, false, StandardCharsets.UTF_8) : query.substring(start2, end2), CollectionsKt.emptyList());
            }

        } else {

            // The name is trimmed within [start, equalsIndex) and the value within (equalsIndex,
            // end). For " a = b " with equalsIndex 3, the name is "a" and the value is "b".
            int start3 = trimStart(start, equalsIndex, query);
            int end3 = trimEnd(start3, equalsIndex, query);

            // An empty value is still appended, so "a=" gives "a" with "".
            if (end3 > start3) {
                String name = decode ? CodecsKt.decodeURLQueryComponent(query, start3, end3, false, StandardCharsets.UTF_8) : query.substring(start3, end3);
                int start4 = trimStart(equalsIndex + 1, end, query);
                int end4 = trimEnd(start4, end, query);
                // The value decodes '+' as a space but the name does not, so "a+b=c+d" gives name
                // "a+b" and value "c d".
                parametersBuilder.append(name, decode ? CodecsKt.decodeURLQueryComponent(query, start4, end4, true, StandardCharsets.UTF_8) : query.substring(start4, end4));
            }


        }
    }

    /**
     * Moves end left past whitespace but never below i, so an all-blank range returns i.
     */
    public static final int trimEnd(int i, int end, CharSequence charSequence) {
        while (end > i && CharsKt.isWhitespace(charSequence.charAt(end - 1))) {
            end--;
        }
        return end;
    }

    /**
     * Moves start right past whitespace but never past end.
     */
    public static final int trimStart(int start, int end, CharSequence charSequence) {
        while (start < end && CharsKt.isWhitespace(charSequence.charAt(start))) {
            start++;
        }
        return start;
    }
}
