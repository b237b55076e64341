/*
 * Reports a duration in milliseconds and whether the state has expired.
 */
package app.seller.timing;

public interface TimedState {

    long getDurationMillis();

    boolean isExpired();
}
