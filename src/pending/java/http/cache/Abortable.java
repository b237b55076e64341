/*
 * Lets an ongoing write be stopped; CacheWritingSource calls it when a cached body cannot be
 * completed.
 */
package http.cache;

public interface Abortable {
    void abort();
}
