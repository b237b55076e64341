/*
 * Handle returned for a request; its only operation is cancel.
 */
package app.imageloader;

public interface RequestHandle {
    void cancel();
}
