/*
 * Holds a header's main value and its parameters, and renders them back as header text in
 * toString. Each parameter is written as "; name=value". Empty values become two quote marks. A
 * value already wrapped in quotes whose inner quotes are all backslash-escaped is kept as is. Any
 * other value is quoted and escaped only if it contains a character from
 * HeaderTokens.TOKEN_SEPARATORS.
 */
package app.http2;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class HeaderValue {

    public final String value;

    public final List<HeaderValueParam> params;

    public HeaderValue(String value, List<HeaderValueParam> params) {

        this.value = value;
        this.params = params;
    }

    public final String toString() {

        List<HeaderValueParam> list = this.params;

        String str = this.value;
        // With no parameters, the bare value is returned and no builder is made.
        if (list.isEmpty()) {
            return str;
        }

        int length = str.length();
        
        List<HeaderValueParam> parameters = list;
        
        // This block runs once: it sizes the builder from the plain lengths before any quoting
        // adds characters.
        loop0:
        while (true) {

            Iterator iterator = parameters.iterator();

            while (true) {
                if (!iterator.hasNext()) {


                    break loop0;
                } else {

                    HeaderValueParam headerValueParam = (HeaderValueParam) iterator.next();

                    // The 3 covers "; " and "=". For "text/html" with charset=utf-8, the sum is 9
                    // + 7 + 5 + 3 = 24, exactly the length of the result.
                    length += headerValueParam.value.length() + headerValueParam.name.length() + 3;

                }
            }
        }

        StringBuilder sb = new StringBuilder(length);
        sb.append(str);

        int lastIndex = CollectionsKt.getLastIndex(parameters);

        if (lastIndex >= 0) {
            int i = 0;
            while (true) {

                HeaderValueParam headerValueParam2 = parameters.get(i);

                sb.append("; " + headerValueParam2.name);
                sb.append("=");

                Set<Character> set = HeaderTokens.TOKEN_SEPARATORS;

                String paramValue = headerValueParam2.value;

                // Only the empty string takes this path, and the loop has nothing to escape, so
                // param ("q", "") renders as q="".
                if (paramValue.length() == 0) {
                    StringBuilder sb2 = new StringBuilder("\"");
                    int length2 = paramValue.length();

                    for (int j = 0; j < length2; j++) {

                        char charAt = paramValue.charAt(j);

                        if (charAt == '\\') {
                            sb2.append("\\\\");
                        } else if (charAt == '\n') {
                            sb2.append("\\n");
                        } else if (charAt == '\r') {
                            sb2.append("\\r");
                        } else if (charAt == '\t') {
                            sb2.append("\\t");
                        } else if (charAt == '\"') {
                            sb2.append("\\\"");
                        } else {
                            sb2.append(charAt);
                        }
                    }

                    sb2.append("\"");

                    sb.append(sb2.toString());
                } else {
                    boolean quotedValue = false;
                    // A value with quotes at both ends is checked for inner quotes. If each one
                    // has an odd run of backslashes before it, the value is emitted unchanged:
                    // "a\"b" stays as is, since its inner quote has one backslash.
                    if (paramValue.length() >= 2 && StringsKt.first(paramValue) == '\"' && StringsKt.last(paramValue) == '\"') {
                        quotedValue = true;
                        int searchFrom = 1;
                        while (true) {

                            int quoteIndex = StringsKt.indexOf(paramValue, '\"', searchFrom, false);

                            // The last character is a quote, so indexOf always finds one, and
                            // reaching it means every inner quote was escaped.
                            if (quoteIndex == StringsKt.getLastIndex(paramValue)) {
                                break;
                            }

                            // The backward scan can't go below index 0, because index 0 holds a
                            // quote and stops it.
                            int backslashes = 0;
                            // Counts the backslashes directly before quoteIndex. An even count, including
                            // zero, means the quote is not escaped.
                            for (int before = quoteIndex - 1; paramValue.charAt(before) == '\\'; before--) {
                                backslashes++;
                            }
                            // an unescaped quote inside the value: fall back to the separator check
                            if (backslashes % 2 == 0) {
                                quotedValue = false;
                                break;
                            }
                            searchFrom = quoteIndex + 1;
                            if (searchFrom >= paramValue.length()) {

                                break;
                            }
                        }
                    }
                    if (quotedValue) {
                        sb.append(paramValue);
                    } else {

                        // Scans for the first separator character and stops there; a value with
                        // none is appended raw.
                        int length3 = paramValue.length();

                        int scanIndex = 0;
                        while (true) {
                            if (scanIndex >= length3) {
                                sb.append(paramValue);
                                break;
                            } else if (HeaderTokens.TOKEN_SEPARATORS.contains(Character.valueOf(paramValue.charAt(scanIndex)))) {
                                // Once a separator is found, the whole value is quoted, and
                                // backslash, newline, carriage return, tab and quote are escaped.
                                StringBuilder sb22 = new StringBuilder("\"");
                                int length22 = paramValue.length();

                                for (int i22 = 0; i22 < length22; i22++) {

                                    char charAt2 = paramValue.charAt(i22);

                                    if (charAt2 == '\\') {
                                        sb22.append("\\\\");
                                    } else if (charAt2 == '\n') {
                                        sb22.append("\\n");
                                    } else if (charAt2 == '\r') {
                                        sb22.append("\\r");
                                    } else if (charAt2 == '\t') {
                                        sb22.append("\\t");
                                    } else if (charAt2 == '\"') {
                                        sb22.append("\\\"");
                                    } else {
                                        sb22.append(charAt2);
                                    }
                                }

                                sb22.append("\"");

                                sb.append(sb22.toString());
                                break;
                            } else {
                                scanIndex++;
                            }
                        }
                    }
                }
                // The builder is turned into the result only after the last parameter.
                if (i == lastIndex) {
                    String sb3 = sb.toString();

                    str = sb3;
                    break;
                }
                i++;
            }
        }
        return str;
    }
}
