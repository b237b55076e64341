/*
 * Immutable status code and body text of an HTTP reply, with a 2xx check and a readable string
 * form.
 */
package app.http;


public final class HttpResponse {
    public final String body;
    public final int statusCode;

    public HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    /**
     * Both bounds are inclusive: 200 and 299 pass, while 199 and 300 do not.
     */
    public static boolean isSuccess(int i) {
        if (i >= 200 && i <= 299) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Status 404 with body "x" gives HttpResponse{status=404, content='x'}. A null body prints
        // as null.
        StringBuilder sb = new StringBuilder("HttpResponse{status=");
        sb.append(this.statusCode);
        sb.append(", content='");
        return sb.append(this.body).append("'}").toString();
    }
}
