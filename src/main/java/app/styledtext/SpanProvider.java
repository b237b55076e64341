/*
 * Supplies formatting functions for a span, and also builds the span's styled text for a given
 * Context.
 */
package app.styledtext;

import android.content.Context;
import android.text.SpannableStringBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public interface SpanProvider {

    Function3<SpannableStringBuilder, Context, String, Unit> getFormatter();

    Function2<SpannableStringBuilder, String, Unit> getSimpleFormatter();

    SpannableText createSpan(Context context);

}
