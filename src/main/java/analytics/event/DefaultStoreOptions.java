package analytics.event;

/**
 * Common type of the events of this package: those without an id ({@link BaseEvent}) and those
 * with one ({@link IdentifiedEvent}).
 */
public interface DefaultStoreOptions {
}
