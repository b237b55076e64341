/*
 * Reads string resources through a Context. It formats named arguments by converting the template
 * and a map of parameters with MessageFormatCompat. The result then goes to ICU MessageFormat.
 */
package app.styledtext;

import android.content.Context;
import android.icu.text.MessageFormat;

import com.miroro.android.seller.R;
import java.util.Arrays;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class StringResourcesImpl implements StringResources {
    public final Context context;

    public StringResourcesImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getString(int resId) {
        return this.context.getString(resId);
    }

    @Override
    public String getFormatted(int resId, Pair<String, ?>... pairs) {
        // The pairs become a map; if a key appears twice, Kotlin's mapOf keeps the later value.
        return formatWithArgs(MapsKt.mapOf(Arrays.copyOf(pairs, pairs.length)), resId);
    }

    @Override
    public String[] getStringArray2() {
        // Always returns the same array resource, whatever the caller needs.
        return this.context.getResources().getStringArray(R.array.string_resources_string_array);
    }

    public String formatWithArgs(Map<String, ?> params, int id) {
        String string = this.context.getString(id);
        // The raw template and parameters are converted first, and the format call then uses the
        // converted string and arguments.
        MessageFormatCompat.FormatArgsCompat compatFormat = MessageFormatCompat.INSTANCE.compat(string, params);
        return MessageFormat.format(compatFormat.getFormatString(), compatFormat.getArgs());
    }
}
