/*
 * Marker interface for events; it declares nothing beyond what it inherits from
 * DefaultStoreOptions.
 */
package analytics.event;

public interface BaseEvent extends DefaultStoreOptions {
}
