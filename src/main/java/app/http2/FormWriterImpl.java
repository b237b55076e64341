package app.http2;

import app.http.values.FormWriter;

/**
 * Builder of a message's headers, names compared without case; build() gives the read-only
 * Headers.
 */
public final class FormWriterImpl extends FormWriter {
    public FormWriterImpl(int size) {
        super(size);
    }

    public Headers build() {
        return new HeadersImpl(this.values);
    }
}
