package app.http2;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.text.StringsKt;

public final class HeaderParamAdder {
    public static final void addParam(Lazy<? extends ArrayList<HeaderValueParam>> lazyParams, String str, int i, int i2, String str2) {
        String obj = StringsKt.trim(str.substring(i, i2)).toString();

        // A blank name returns before getValue, so the lazy list is not created for it.
        if (obj.length() == 0) {

            return;
        }
        lazyParams.getValue().add(new HeaderValueParam(obj, str2));

    }
}
