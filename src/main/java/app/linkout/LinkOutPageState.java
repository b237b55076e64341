package app.linkout;

/**
 * Mutable per-screen timing and navigation state shared by the web view client callbacks.
 */
public final class LinkOutPageState {
    public boolean launchPoint = true;
    public long pageStartTime = System.currentTimeMillis();
    public final long createdAt = System.currentTimeMillis();
    public String browsingHistory = "";
}
