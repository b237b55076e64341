/*
 * Sends one HTTP request over HttpURLConnection and returns its status and body text as an
 * HttpResponse. sendRequest copies the method, headers and optional body from the HttpRequest. It
 * then reads either the normal stream or the error stream through readStream. The connection is
 * disconnected on both the success path and the failure path.
 */
package app.http;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Map;

public final class HttpClient {
    public static HttpResponse sendRequest(HttpRequest httpRequest) throws IOException {
        HttpURLConnection connection = null;
        HttpResponse httpResponse;
        try {
            connection = (HttpURLConnection) new URL(httpRequest.url.toString()).openConnection();
            connection.setRequestMethod(httpRequest.method);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            // Connecting and reading each time out after 30 seconds, which surfaces as an
            // IOException.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            // Map headers are set before the body's Content-Type, so a nonzero content type code
            // replaces any Content-Type given in the map.
            for (Map.Entry<String, String> entry : httpRequest.headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            ByteBuffer body = httpRequest.body;
            if (body != null) {
                connection.setDoOutput(true);
                int contentType = httpRequest.contentType;
                // Zero adds no Content-Type header, so only headers from the map apply.
                if (contentType != 0) {
                    connection.setRequestProperty("Content-Type", ContentTypeMapper.contentTypeFor(contentType));
                }
                int limit = body.limit();
                // Fixed-length mode sends a Content-Length equal to the buffer limit. Writing a
                // different number of bytes makes the request fail with an IOException.
                connection.setFixedLengthStreamingMode(limit);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(connection.getOutputStream());
                bufferedOutputStream.write(body.array(), 0, limit);
                // Closing flushes the buffered bytes and completes the body before the response is
                // read.
                bufferedOutputStream.close();
            }
            int responseCode = connection.getResponseCode();
            // getResponseCode returns -1 when the reply has no parsable status line.
            if (responseCode == -1) {
                throw new IOException("Did not receive valid status code from HttpUrlConnection.");
            }
            InputStream responseStream;
            try {
                // getInputStream throws for error statuses such as 404 or 500, so the error stream
                // is read instead. That stream can be null, which gives a null body.
                responseStream = connection.getInputStream();
            } catch (IOException unused) {
                // Error responses carry their body in the error stream.
                responseStream = connection.getErrorStream();
            }
            httpResponse = new HttpResponse(responseCode, readStream(responseStream));
        } catch (Throwable th) {
            if (connection != null) {
                connection.disconnect();
            }
            throw th;
        }
        connection.disconnect();
        return httpResponse;
    }

    /**
     * Reads every line in the platform default charset and ends each one with "\n", so "a\r\nb"
     * becomes "a\nb\n". Null input gives null, and the stream is always closed.
     */
    public static String readStream(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        try {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
                sb.append("\n");
            }
        } catch (IOException e) {
            // Read errors are rethrown unchecked, while an error during close is only printed.
            throw new UncheckedIOException(e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
