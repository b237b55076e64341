/*
 * Gives access to a Headers instance through getHeaders.
 */
package app.http2;

public interface HeadersHolder {
    Headers getHeaders();
}
