/*
 * Read-only contract for the payments feature switch and its help link.
 */
package app.settings;

public interface PaymentsSettings {
    String getLearnAboutPaymentsUrl();

    boolean isPaymentsEnabled();
}
