/*
 * Base for outgoing body types: a byte array, a Ktor ByteReadChannel, an empty body, or an emitter
 * that exposes its content and emits it. Subclasses inherit empty headers and a null length and
 * content type unless they override them.
 */
package app.content;

import io.ktor.http.ContentType;
import app.http2.EmptyHeaders;
import app.http2.Headers;

import io.ktor.utils.io.ByteReadChannel;

public abstract class FlowSource {

    public static abstract class ByteArrayBody extends FlowSource {
        public abstract byte[] asBytes();
    }

    public static abstract class ChannelBody extends FlowSource {
        public abstract ByteReadChannel getChannel();
    }

    public static abstract class EmptyBody extends FlowSource {
    }

    public static abstract class FlowEmitter extends FlowSource {
        public abstract Object getContent();

        /** Emits the body's content. */
        public abstract void emit();
    }

    public Headers getHeaders() {
        return EmptyHeaders.INSTANCE;
    }

    public Long getContentLength() {
        return null;
    }

    public ContentType getContentType() {
        return null;
    }
}
