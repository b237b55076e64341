package app.linkout;

/**
 * Mutable per-screen timing and navigation state shared by the web view client callbacks.
 */
public final class LinkOutPageState {
    public boolean launchPoint = true;
    public long pageStartTime = System.currentTimeMillis();
    public final long createdAt = System.currentTimeMillis();
    public String browsingHistory = "";
    /** When the live session began; set by startTimer. */
    public long time;

    /** Marks now as the start of the live session, which the screen's session time is measured from. */
    public void startTimer() {
        time = System.currentTimeMillis();
    }
}
