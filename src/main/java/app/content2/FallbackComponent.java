/*
 * SpannableText built with a null function; only subclasses or this package can construct it.
 */
package app.content2;

import app.styledtext.SpannableText;

import kotlin.jvm.functions.Function2;

public final class FallbackComponent extends SpannableText {
    protected FallbackComponent() {
        super((Function2) null);
    }
}
