package app.content2;

import app.styledtext.SpanProvider;
import strings.AccessibilityStringHelper;
import util.BooleanExtKt;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ContentAppenderImpl implements ContentAppender {
    public List<List<StyledString>> lines;
    public String description;
    public String accessibilityText;

    @Override // app.content2.ContentAppender
    public final void append(String plainText, SpanProvider[] spans, String contentDescription, CharSequence plurals) {
        appendAll(plainText, ArraysKt.toList(spans), contentDescription, plurals);
    }

    public final void appendAll(String str, List<? extends SpanProvider> list, String str2, CharSequence charSequence) {
        CollectionsKt.last(this.lines).add(new StyledString(str, CollectionsKt.toList(list)));
        this.description = AccessibilityStringHelper.concat(this.description, (this.description.length() == 0 || str2.length() == 0) ? str2 : AccessibilityStringHelper.concat(" ", StringsKt.trim(str2).toString()));
        String strTrim = StringsKt.trim(this.accessibilityText).toString();
        if (BooleanExtKt.orFalse(charSequence != null ? Boolean.valueOf(charSequence.length() > 0) : null)) {
            str2 = charSequence != null ? StringsKt.trim(charSequence).toString() : null;
        } else if (str2.length() > 0) {
            str2 = AccessibilityStringHelper.concat(" ", str2);
        }
        this.accessibilityText = AccessibilityStringHelper.concat(strTrim, str2);
    }
}
