/*
 * Declares three no-argument calls: open, close and reset, with no order fixed here.
 */
package app.analytics.events;

public interface ReferralLifecycle {
    void close();

    void open();

    void reset();
}
