/*
 * Event contract that requires an id; several implementations here return null from getId.
 */
package analytics.event;

public interface IdentifiedEvent extends DefaultStoreOptions {
    String getId();
}
