/*
 * A rule that reports its status synchronously as a boxed Boolean, which may be null.
 */
package app.rules2;

public interface StatusRule<T extends QueueItem> extends RuleMarker {
    Boolean fetchStatus();
}
