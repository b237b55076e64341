/*
 * Contract for opening a session from an account id and a visitor id, in that order.
 */
package app.analytics4;

public interface SessionStarter {
    public void startSession(String accountId, String visitorId);
}
