/*
 * Called with an item and the rule satisfaction that rejected it.
 */
package app.rules2;

public interface RejectionListener<T extends QueueItem> {
    void onRejected(T item, RuleSatisfaction<T> ruleSatisfaction);

}
