/*
 * Gives access to a FormWriterImpl through getHeaders.
 */
package app.http2;

public interface HeadersSource {
    FormWriterImpl getHeaders();
}
