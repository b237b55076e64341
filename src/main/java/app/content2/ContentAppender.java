/*
 * Contract for adding one styled text piece plus its accessibility descriptions.
 */
package app.content2;

import app.styledtext.SpanProvider;

public interface ContentAppender {
    void append(String plainText, SpanProvider[] spans, String contentDescription, CharSequence charSequence);
}
