/*
 * Finds the charset named by a header value's parameters. It takes the first parameter whose name
 * equals "charset" ignoring case, and resolves it with Charset.forName. It returns null when there
 * is no such parameter or the name is illegal or unsupported.
 */
package app.http2;

import java.nio.charset.Charset;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class CharsetParser {
    public static final Charset charsetOf(HeaderValue headerValue) {
        Charset charset = null;

        String str = null;
        List list = headerValue.params;

        int lastIndex = CollectionsKt.getLastIndex(list);


        // An empty params list gives lastIndex -1, so the scan is skipped and null is returned.
        if (lastIndex >= 0) {
            int i = 0;


            while (true) {
                HeaderValueParam headerValueParam = (HeaderValueParam) list.get(i);
                // Only the first match is used; a later duplicate charset parameter is ignored.
                if (StringsKt.equals(headerValueParam.name, "charset", true)) {
                    str = headerValueParam.value;

                    break;
                }
                if (i == lastIndex) {


                    break;
                } else {
                    i++;
                }
            }
        }
        if (str != null) {
            // Charset.forName signals both illegal and unsupported names with
            // IllegalArgumentException subclasses, which both end as null.
            try {
                charset = Charset.forName(str);
            } catch (IllegalArgumentException unused) {
            }
        }
        return charset;
    }
}
