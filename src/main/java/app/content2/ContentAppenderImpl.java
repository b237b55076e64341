/*
 * Adds each appended piece to the last of a list of lines and grows two accessibility strings,
 * description and accessibilityText, as it goes; ContentBuilder seeds all three fields before use.
 */
package app.content2;

import app.styledtext.SpanProvider;
import strings.AccessibilityStringHelper;
import util.BooleanExtKt;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ContentAppenderImpl implements ContentAppender {
    /**
     * Must hold at least one list before anything is appended, since appendAll adds to the last
     * one and Kotlin's last throws on an empty list.
     */
    public List<List<StyledString>> lines;
    public String description;
    public String accessibilityText;

    @Override // app.content2.ContentAppender
    public final void append(String plainText, SpanProvider[] spans, String contentDescription, CharSequence plurals) {
        appendAll(plainText, ArraysKt.toList(spans), contentDescription, plurals);
    }

    public final void appendAll(String plainText, List<? extends SpanProvider> spans, String contentDescription, CharSequence charSequence) {
        CollectionsKt.last(this.lines).add(new StyledString(plainText, CollectionsKt.toList(spans)));
        // Joins a trimmed copy of contentDescription with a leading space, but uses
        // contentDescription unchanged when either side is empty, so the text never starts with a
        // stray space.
        this.description = AccessibilityStringHelper.concat(this.description, (this.description.length() == 0 || contentDescription.length() == 0) ? contentDescription : AccessibilityStringHelper.concat(" ", StringsKt.trim(contentDescription).toString()));
        String strTrim = StringsKt.trim(this.accessibilityText).toString();
        // A non-empty charSequence replaces contentDescription, trimmed and with no space before
        // it; otherwise a non-empty contentDescription gets a leading space.
        if (BooleanExtKt.orFalse(charSequence != null ? Boolean.valueOf(charSequence.length() > 0) : null)) {
            contentDescription = charSequence != null ? StringsKt.trim(charSequence).toString() : null;
        } else if (contentDescription.length() > 0) {
            contentDescription = AccessibilityStringHelper.concat(" ", contentDescription);
        }
        this.accessibilityText = AccessibilityStringHelper.concat(strTrim, contentDescription);
    }
}
