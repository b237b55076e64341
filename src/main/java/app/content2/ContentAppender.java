package app.content2;

import app.styledtext.SpanProvider;

public interface ContentAppender {
    void append(String str, SpanProvider[] spanProviderArr, String str2, CharSequence charSequence);
}
