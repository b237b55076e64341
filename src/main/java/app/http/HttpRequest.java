package app.http;

import android.net.Uri;

import java.nio.ByteBuffer;
import java.util.Map;

/**
 * One request for HttpClient: where it goes, its method and headers, and an optional body with the
 * code of its content type (see ContentTypeMapper; 0 sets no Content-Type).
 */
public final class HttpRequest {
    public final Uri url;
    public final String method;
    public final Map<String, String> headers;
    public final ByteBuffer body;
    public final int contentType;

    public HttpRequest(Uri url, String method, Map<String, String> headers, ByteBuffer body, int contentType) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.contentType = contentType;
    }

    @Override
    public String toString() {
        return "HttpRequest(" + method + " " + url + ", headers=" + headers.keySet()
            + ", body=" + (body != null ? body.limit() + " bytes" : "none") + ")";
    }
}
