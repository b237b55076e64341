package sources;

/**
 * The origin that a queued log entry records; QueuedLogger stamps each entry with its current
 * source.
 */
public interface LogSource {
}
