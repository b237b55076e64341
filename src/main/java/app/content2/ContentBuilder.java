/*
 * Runs a builder action against a fresh ContentAppenderImpl, then turns the collected lines into a
 * ContentModel. Each line becomes a StyledSpannable when any of its styles matches
 * SpanTypePredicate, and a JoinedStyledText otherwise. When nothing was appended, a default
 * ContentModel is returned.
 */
package app.content2;

import app.content.ContentModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ContentBuilder {
    public static final ContentModel build(Function1<? super ContentAppender, Unit> builderAction) {
        ContentAppenderImpl contentAppenderImpl = new ContentAppenderImpl();
        // Starts with one empty line because appendAll always writes into the last line.
        List<List<StyledString>> lines = CollectionsKt.mutableListOf(new ArrayList<StyledString>());
        contentAppenderImpl.lines = lines;
        contentAppenderImpl.description = "";
        contentAppenderImpl.accessibilityText = "";
        builderAction.invoke(contentAppenderImpl);
        ContentModel contentModel = null;
        if (lines.size() != 0) {
            // a model is built only when at least one line has content
            boolean hasContent = false;
            Iterator<List<StyledString>> it = lines.iterator();
            while (it.hasNext()) {
                if (!it.next().isEmpty()) {
                    hasContent = true;
                    break;
                }
            }
            if (hasContent) {
                ArrayList arrayList = new ArrayList(lines.size());
                for (List<StyledString> line : lines) {
                    // The choice is made line by line, so one model can hold both kinds.
                    if (StyledSpannable.SpanUtils.anyStyleMatches(line, SpanTypePredicate.INSTANCE)) {
                        arrayList.add(new StyledSpannable(line));
                    } else {
                        arrayList.add(new JoinedStyledText(line, new JoinedSpannableSupplier(line)));
                    }
                }
                // The accessibility text is trimmed here because appendAll trims only before each
                // join; the description is passed on as built.
                contentModel = new ContentModel(arrayList, StringsKt.trim(contentAppenderImpl.accessibilityText).toString(), true, null, null, null, contentAppenderImpl.description, null);
            }
        }
        ContentModel result = contentModel;
        // Reached when every line stayed empty, for example when the action appends nothing.
        if (result == null) {
            return new ContentModel();
        }
        return result;
    }
}
