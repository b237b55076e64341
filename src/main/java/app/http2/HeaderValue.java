package app.http2;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Renders as "value; name=val; ...". Example: value "text/plain" with charset=utf-8 gives
 * "text/plain; charset=utf-8".
 */
public abstract class HeaderValue {

    public final String value;

    public final List<HeaderValueParam> params;

    public HeaderValue(String str, List<HeaderValueParam> list) {

        this.value = str;
        this.params = list;
    }

    public final String toString() {

        List<HeaderValueParam> list = this.params;

        String str = this.value;
        // With no params the bare value is returned, with no trailing separator.
        if (list.isEmpty()) {
            return str;
        }

        int length = str.length();
        
        List<HeaderValueParam> parameters = list;
        
        // The outer loop runs once; break loop0 exits after the sizing pass.
        loop0:
        while (true) {

            Iterator iterator = parameters.iterator();

            while (true) {
                if (!iterator.hasNext()) {


                    break loop0;
                } else {

                    HeaderValueParam headerValueParam = (HeaderValueParam) iterator.next();

                    // Each param adds 3 characters, for "; " and "=". Example: "text/plain" is 10,
                    // plus 7 + 5 + 3 for charset=utf-8, giving 25, the exact output length.
                    // Quoting can exceed this; the builder then grows.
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

                String str2 = headerValueParam2.value;

                // An empty value renders as two quote characters, e.g. name="", because the escape
                // loop adds nothing.
                if (str2.length() == 0) {
                    StringBuilder sb2 = new StringBuilder("\"");
                    int length2 = str2.length();

                    for (int i2 = 0; i2 < length2; i2++) {

                        char charAt = str2.charAt(i2);

                        // Backslash, newline, CR, tab and double quote are backslash-escaped;
                        // other characters pass through.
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
                    // A value of at least 2 characters that starts and ends with a quote is
                    // written as is, but only if the scan below finds no unescaped quote inside.
                    if (str2.length() >= 2 && StringsKt.first(str2) == '\"' && StringsKt.last(str2) == '\"') {
                        quotedValue = true;
                        int i4 = 1;
                        while (true) {

                            int l2 = StringsKt.indexOf(str2, '\"', i4, false);

                            // Reaching the last index ends the scan with quotedValue still true.
                            if (l2 == StringsKt.getLastIndex(str2)) {
                                break;
                            }

                            int i5 = 0;
                            // Counts the backslashes directly before l2. An even count, including
                            // zero, means the quote is not escaped.
                            for (int i6 = l2 - 1; str2.charAt(i6) == '\\'; i6--) {
                                i5++;
                            }
                            // an unescaped quote inside the value: fall back to the separator check
                            if (i5 % 2 == 0) {
                                quotedValue = false;
                                break;
                            }
                            i4 = l2 + 1;
                            if (i4 >= str2.length()) {

                                break;
                            }
                        }
                    }
                    if (quotedValue) {
                        sb.append(str2);
                    } else {

                        // If any character is in TOKEN_SEPARATORS, the whole value is quoted and
                        // escaped. Otherwise it is written raw.
                        int length3 = str2.length();

                        int i3 = 0;
                        while (true) {
                            if (i3 >= length3) {
                                sb.append(str2);
                                break;
                            } else if (HeaderTokens.TOKEN_SEPARATORS.contains(Character.valueOf(str2.charAt(i3)))) {
                                StringBuilder sb22 = new StringBuilder("\"");
                                int length22 = str2.length();

                                for (int i22 = 0; i22 < length22; i22++) {

                                    char charAt2 = str2.charAt(i22);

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
                                i3++;
                            }
                        }
                    }
                }
                // str is replaced only after the last param has been appended.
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
